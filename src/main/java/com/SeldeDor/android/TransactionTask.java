/*
 * Background task that performs an ACE insurance sale and then starts the ticket step.
 * onPreExecute attaches a cancel listener to the shared progressDialog2 and shows it.
 * doInBackground builds an aceRequest from the login response, device identifiers, configuration,
 * stored credentials and the provider folio, then sends it through a new web client. onPostExecute
 * dismisses that dialog, builds a new one, and starts SmsTicketTask for response code "00" or
 * TicketSmsTask2 for any other code. After either task starts it checks the ACE toggle and
 * refreshes the insurance state.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.aceRequest;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;
import com.lordevex.wsMobile.responses.TransactionResponse;

final class TransactionTask extends AsyncTask {

		final Activities activities;
		double amount;
		String cellNumber;
		String productCode;
		/**
		 * Result of aceSale; left null when there is no network, when the MAC address or IMEI is
		 * empty, or when any exception occurs, and onPostExecute then does nothing after
		 * dismissing the dialog.
		 */
		TransactionResponse response;
		/**
		 * Supplies the supplier folio for the request and is handed to TicketSmsTask2 when the
		 * sale is not approved.
		 */
		TransactionResponse providerResponse;
		
		public TransactionTask(final Activities activities, final double amount, final String productCode, final String cellNumber,
				final TransactionResponse providerResponse) {
			super();
			this.activities = activities;
			this.amount = amount;
			this.productCode = productCode;
			this.cellNumber = cellNumber;
			this.providerResponse = providerResponse;
		}

		/**
		 * The returned flag is true whenever the network is available and nothing throws, even if
		 * the request was dropped for a missing device id; callers must check response rather than
		 * this flag.
		 */
		private Boolean executeTransaction() {
			Boolean success = false;	
			try {
				this.publishProgress(new Integer[]{0});
				// Without network the request is never built, progress jumps from 0 straight to
				// 100 and response stays null.
				if (!DeviceUtils.isNetworkAvailable(activities.context)) {			
					publishProgress(new Integer[]{100});
					this.response = null;
					success = false;
				} else {
					aceRequest request = new aceRequest();
					final String macAddress = DeviceUtils.getMacAddress(activities.context);
					// An empty MAC address or IMEI discards the request, so no sale is attempted
					// and progress goes from 10 straight to 100.
					if (Labels.Empty.getValue().equals(macAddress)) {
						request = null;
					} else {
						final String imei = DeviceUtils.getImei(activities.context);
						if (Labels.Empty.getValue().equals(imei)) {
							request = null;
						} else {
							final String ipAddress = DeviceUtils.getIpAddress(activities.context);
							request.setTTID(Activities.getLoginResponse().ttId);
							request.setBEOwnerID(Activities.getLoginResponse().beOwnerId);
							request.setParentID(Activities.getLoginResponse().parentId);
							request.setClientID(Activities.getLoginResponse().clientId);
							request.setProductCode(this.productCode);
							request.setProductAmount(this.amount);
							request.setCurrencyID(Activities.getLoginResponse().currencyId);
							request.setCellNumber(this.cellNumber);
							request.setMACAddress(macAddress);
							request.setIMEI(imei);
							request.setSTraceIP(ipAddress);
							// The port and the folio must parse as numbers; a parse failure
							// reaches the catch below, leaving response null and the flag false.
							request.setSTracePort(Integer.parseInt(activities.appConfig.configurations.getStrace_Port()));
							request.setUserLogin(activities.userLogin);
							request.setUserPassword(activities.userPassword);
							request.setSupplierFolio(Long.parseLong(providerResponse.getProviderFolio()));
							// The configured SuperSix BT id is only parsed, its value is not used
							for (GetApplicativeConfigurationsResult result : DeviceUtils.configs) {
								if (result.getApplicative_Key().equals("config.SuperSixBT_ID")) {
									Integer.parseInt(result.getApplicative_Value());
								}
							}
						}
					}
					// Progress runs 0, then 10 once the request step is done, 30 after the web
					// call and 100 at the end.
					publishProgress(new Integer[]{10});
					if (request != null) {
						activities.wsClient = new WsMobileClient(activities.context,
								activities.appConfig.configurations.getURL_WCF(), activities.appConfig.configurations.getURL_HOST(),
								activities.appConfig.configurations.getURL_REST());
						// A new WsMobileClient is created for each sale from the configured WCF,
						// host and REST URLs and replaces activities.wsClient.
						this.response = activities.wsClient.aceSale(request);
						publishProgress(new Integer[]{30});
					} else {
						publishProgress(new Integer[]{100});
						this.response = null;
					}
					publishProgress(new Integer[]{100});
					success = true;
				}
			} catch (Exception e) {			
				this.response = null;
				publishProgress(new Integer[]{100});
				success = false;
			}	
			return success;
		}
		
		@Override
		protected final Object doInBackground(final Object[] params) {
			return executeTransaction();
		}
		
		@Override
		protected final void onCancelled() {
			// Also used by onPostExecute to dismiss the current dialog after a normal finish.
			this.activities.progressDialog2.dismiss();
			cancel(true);
		}
		
		
		@Override
		protected final void onPostExecute(final Object result) {		
			// The old dialog is dismissed first because a fresh progressDialog2 is built below for
			// the follow-up ticket task.
			onCancelled();			
			try {
				this.activities.textBuilder = new StringBuilder();					
				if(response != null){
					// This dialog is only built here; SmsTicketTask shows it in its onPreExecute.
					this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
					this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
					this.activities.progressDialog2.setCancelable(false);
					this.activities.progressDialog2.setMax(150);
					// Only code "00" counts as approved; any other code, for example "05", is
					// shown with its description under the error title and the provider ticket is
					// requested through TicketSmsTask2.
					if ("00".equals(response.getResponseCode())) {					
						final SmsTicketTask task = new SmsTicketTask(this.activities, response);
						task.execute();								
					}else{
						this.activities.textBuilder.append(response.getResponseCode());
						this.activities.textBuilder.append(Labels.New_Line.getValue());
						this.activities.textBuilder.append(response.getDescription());
						this.activities.showSimpleResult(Labels.ErrorTrans.getValue(), activities.textBuilder.toString());
						final TicketSmsTask2 task = new TicketSmsTask2(this.activities, providerResponse);
						task.execute();
					}			
					// The toggle and insurance update run for every non-null response and again in
					// the catch block, but not when response is null.
					this.activities.aceToggle.setChecked(true);
					Activities.updateAceInsurance(this.activities);		
				}
			} catch (Exception e) {
				this.activities.aceToggle.setChecked(true);
				Activities.updateAceInsurance(this.activities);	
			}
		}
		
		@Override
		protected final void onPreExecute() {
			// Cancelling the dialog cancels this task; progressDialog2 must be built before
			// execute is called.
			this.activities.progressDialog2.setOnCancelListener(new TransactionCancelListener(this));
			this.activities.progressDialog2.setProgress(0);
			this.activities.progressDialog2.show();
		}
		
		@Override
		protected final void onProgressUpdate(final Object[] values) {
			// Every publishProgress call here passes an Integer array, so the cast holds and index
			// 0 carries the percentage.
			final Integer[] intValues = (Integer[])values;
			this.activities.progressDialog2.setProgress(intValues[0]);	
		}
		
	}
