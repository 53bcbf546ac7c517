/*
 * Submits a bill payment sale to the web service in the background and reports the outcome.
 * submitPayment builds the request from the login session, device identifiers and the constructor
 * arguments, and stores the service's TransactionResponse in response. onPostExecute closes the
 * dialog, then on response code "00" prepares a fresh spinner dialog and starts TicketSmsTask with
 * the response. Any other code shows the matching session error text and the descResp field, and a
 * null response shows the sale error. Each outcome ends by resetting the services form, access
 * mode and layout mode.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.billPaymentRequest;
import com.lordevex.wsMobile.responses.OptionalFields;
import com.lordevex.wsMobile.responses.ResponseCode;

import com.lordevex.wsMobile.responses.TransactionResponse;

final class BillPaymentTask extends AsyncTask<Object, Integer, Boolean> {
	final Activities activity;
	private String productCode;
	private double amount;
	private String reference;
	private int billingRef;
	/**
	 * Null when there is no network or no request could be built; read by onPostExecute on the UI
	 * thread.
	 */
	private TransactionResponse response;

	public BillPaymentTask(final Activities activities, final String productCode, final double amount, final String reference,
			final int billingRef) {
		this.activity = activities;
		this.productCode = productCode;
		this.amount = amount;
		this.reference = reference;
		this.billingRef = billingRef;
	}

	/**
	 * Progress goes 0 then 10, then 30 after the sale call, or 100 when no request was built;
	 * without network it goes 0 then 100.
	 */
	private Boolean submitPayment() {
		// Stays null unless both the MAC address and IMEI are non-empty, which skips the service
		// call below.
		billPaymentRequest request = null;
		try {
			this.publishProgress(0);

			if (!DeviceUtils.isNetworkAvailable(activity.context)) {
				this.publishProgress(100);
				response = null;
				return false;
			}
			// The request is only built when the device MAC address and IMEI are available
			final billPaymentRequest paymentRequest = new billPaymentRequest();
			final String macAddress = DeviceUtils.getMacAddress(activity.context);
			if (!Labels.Empty.getValue().equals(macAddress)) {
				final String imei = DeviceUtils.getImei(activity.context);
				if (!Labels.Empty.getValue().equals(imei)) {
					final String sTracePort = activity.appConfig.configurations.getStrace_Port();
					final String sTraceIp = DeviceUtils.getIpAddress(activity.context);
					paymentRequest.setTTID(Activities.getLoginResponse().ttId);
					paymentRequest.setBEOwnerID(Activities.getLoginResponse().beOwnerId);
					paymentRequest.setParentID(Activities.getLoginResponse().parentId);
					paymentRequest.setClientID(Activities.getLoginResponse().clientId);
					paymentRequest.setProductCode(productCode);
					paymentRequest.setProductAmount(amount);
					paymentRequest.setCurrencyID(Activities.getLoginResponse().currencyId);
					paymentRequest.setReference(reference);
					paymentRequest.setMACAddress(macAddress);
					paymentRequest.setIMEI(imei);
					paymentRequest.setSTraceIP(sTraceIp);
					// A non-numeric configured port makes parseInt throw; the catch below then
					// leaves response null, so onPostExecute shows the sale error.
					paymentRequest.setSTracePort(Integer.parseInt(sTracePort));
					paymentRequest.setUserLogin(activity.userLogin);
					paymentRequest.setUserPassword(activity.userPassword);
					paymentRequest.setBillingReferenceParity(billingRef);
					request = paymentRequest;
				}
			}
			this.publishProgress(10);
			if (request != null) {
				// A new client is built from the configured URLs for each payment and kept on the
				// activity.
				activity.wsClient = new WsMobileClient(activity.context, activity.appConfig.configurations.getURL_WCF(),
						activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
				response = activity.wsClient.billPaymentSale(request);
				this.publishProgress(30);
			} else {
				this.publishProgress(100);
				response = null;
			}
		} catch (final Exception e) {
		}
		return true;
	}

	@Override
	protected final Boolean doInBackground(final Object... params) {
		return submitPayment();
	}

	@Override
	protected final void onCancelled() {
		activity.progressDialog2.dismiss();
		this.cancel(true);
	}

	@Override
	protected final void onPostExecute(final Boolean result) {
		// Closes the current dialog before a new one may be created for the ticket step.
		this.onCancelled();
		try {
			if (response != null) {
				final StringBuilder textBuilder = new StringBuilder();
				if ("00".equals(response.getResponseCode())) {

					// A new non-cancelable spinner dialog with max 150 replaces progressDialog2,
					// and TicketSmsTask shows it in its own onPreExecute.
					activity.progressDialog2 = new ProgressDialog(activity.context);
					activity.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					activity.progressDialog2.setMessage(Labels.Processing.getValue());
					activity.progressDialog2.setCancelable(false);
					activity.progressDialog2.setMax(150);

					new TicketSmsTask(activity, response).execute();

				} else {
					String descError = Labels.Empty.getValue();
					final String respCode = response.getResponseCode();
					// If several optional fields are named descResp, the last one's value wins.
					for (final OptionalFields field : response.getOptionalFields()) {
						if (field.getName().equals("descResp")) {
							descError = field.getValue();
						}
					}
					if ((respCode != null) || (!Labels.Empty.getValue().equals(respCode))) {
						// Looks up the response code among the session's error codes; the first
						// match shows the error, blank-space and pound labels with the code, then
						// its description on a new line.
						for (final ResponseCode rc : Activities.getLoginResponse().errorCodes) {
							if (rc.getCode().equals(respCode)) {
								textBuilder.append(Labels.Error.getValue()).append(Labels.Blank_Space.getValue()).append(Labels.Pound.getValue())
										.append(rc.getCode()).append(Labels.New_Line.getValue()).append(rc.getDescription());
								activity.showSimpleResult(Labels.ErrorTrans.getValue(), textBuilder.toString());
								break;
							}
						}
					}
					// The service's own description is shown as a separate message after any
					// matched error dialog.
					if ((descError != null) && (!descError.isEmpty())) {
						activity.showMessage(descError);
					}
				}
			} else {
				activity.showMessage(Labels.SALE_ERROR_01.getValue());
			}
		} catch (final Exception ex) {
			activity.showMessage(Labels.SALE_ERROR_01.getValue());
		}
		// Runs after every outcome, including caught exceptions, while any ticket task started
		// above continues on its own.
		activity.resetServicesForm();
		Activities.applyAccessMode(activity, false);
		activity.setServicesLayoutMode(false);
	}

	@Override
	protected final void onPreExecute() {
		// Cancelling the dialog cancels this task through BillPaymentCancelListener.
		activity.progressDialog2.setOnCancelListener(new BillPaymentCancelListener(this));
		activity.progressDialog2.setProgress(0);
		activity.progressDialog2.show();
	}

	@Override
	protected final void onProgressUpdate(final Integer... values) {
		// values[0] is the single percentage passed to publishProgress.
		activity.progressDialog2.setProgress(values[0]);
	}
}
