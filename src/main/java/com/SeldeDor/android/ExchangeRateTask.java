/*
 * Finds the exchange rate for a services payment and fills the services form with subtotal, fee
 * and total. In the background it asks the web service whether the client is a US client, fetching
 * the USA rate only then and using 1 otherwise; the answer is kept in the activity's
 * isUsServicesClient. onPostExecute closes the dialog and, unless the fetch failed, sets services
 * mode 2 and finds the selected product by alias among the PagoDeServicios products. It then
 * writes the converted amounts and sets the Dv fields' visibility from an applicative
 * configuration entry.
 */
package com.SeldeDor.android;

import android.os.AsyncTask;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.requests.IsUSClientRequest;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class ExchangeRateTask extends AsyncTask<Object, Integer, Boolean> {
	final Activities activity;
	/**
	 * True when fetching the rate threw; onPostExecute then shows the rate error message.
	 */
	boolean failed;
	/**
	 * 1 for non-US clients and the fetched rate for US clients; it stays 0 when there is no
	 * network, which onPostExecute reports through its check that the rate is above 0.
	 */
	double exchangeRate;

	public ExchangeRateTask(final Activities activities) {
		this.activity = activities;
	}

	private Boolean checkExchangeRate() {
		this.publishProgress(0);

		// No network leaves failed false, so onPostExecute still switches to services mode 2 and
		// then reports the zero rate.
		if (!DeviceUtils.isNetworkAvailable(activity.context)) {
			this.failed = false;
			this.publishProgress(100);
			return false;
		} else {
			final IsUSClientRequest isUSClientRequest = new IsUSClientRequest();
			isUSClientRequest.setClient_ID(Activities.getLoginResponse().clientId);
			activity.wsClient = new WsMobileClient(activity.context, activity.appConfig.configurations.getURL_WCF(),
					activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
			// Stored on the activity; decides between a fetched rate and the fixed rate of 1.
			activity.isUsServicesClient = activity.wsClient.isUSClient(isUSClientRequest);
			if (activity.isUsServicesClient) {
				try {
					activity.wsClient = new WsMobileClient(activity.context, activity.appConfig.configurations.getURL_WCF(),
							activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
					exchangeRate = activity.wsClient.getExchangeRateUSA();
					this.failed = false;
				} catch (final Exception ex) {
					this.failed = true;
					this.publishProgress(100);
				}
			} else {
				// Dividing by 1 below leaves the subtotal equal to the entered amount.
				exchangeRate = 1;
			}
			this.publishProgress(100);
			return true;
		}
	}

	@Override
	protected final Boolean doInBackground(final Object... params) {
		return checkExchangeRate();
	}

	@Override
	protected final void onCancelled() {
		activity.progressDialog2.dismiss();
		this.cancel(true);
	}

	@Override
	protected final void onPostExecute(final Boolean result) {
		// Closes the progress dialog before any result is shown.
		this.onCancelled();

		if (failed) {
			activity.showMessage(Labels.SERVICES_EXCHANGE_RATE_ERROR.getValue());
		} else {
			// Mode 2 and the Send label are set before the amounts are computed, even if the
			// lookup below finds no product.
			activity.servicesMode = 2;
			activity.servicesSendBtn.setText(Labels.Send.getValue());

			try {
				String productAlias = activity.servicesProductSpn.getSelectedItem().toString();
				String amount = activity.servicesAmountEtx.getText().toString();
				if (exchangeRate > 0) {
					ProductsDicValue productsDicValue = null;
					// Guards against a missing or empty dictionary or PagoDeServicios list;
					// productsDicValue then stays null and nothing below is filled.
					if (Activities.getProductsDictionary() != null
							&& !Activities.getProductsDictionary().isEmpty()
							&& Activities.getProductsDictionary().get(SubProductTypes.PagoDeServicios.getValue()) != null
							&& !Activities.getProductsDictionary().get(SubProductTypes.PagoDeServicios.getValue())
									.isEmpty()) {
						final List<ProductsDicValue> subtypeCollection = Activities.getProductsDictionary().get(
								SubProductTypes.PagoDeServicios.getValue());
						for (final ProductsDicValue item : subtypeCollection) {
							// The first product whose alias equals the spinner's text is used.
							if (item.getProduct_Allias().equals(productAlias)) {
								productsDicValue = item;
								break;
							}
						}
					}

					if (productsDicValue != null) {

						// The US locale makes the decimal separator a period whatever the device
						// locale, before the configured pattern is applied.
						final DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
						df.applyPattern(CoreConfigurations.DecimalFormat);

						// parseDouble throws on an empty or non-numeric amount, and the outer
						// catch then shows the exception message as an error.
						double subTotal = Double.parseDouble(amount);
						subTotal = subTotal / exchangeRate;

						// Example: amount 200, rate 20 and fee 1.5 give subtotal 10 and total
						// 11.5; the fee is added after conversion, so it is not divided by the
						// rate.
						double totalAmount = subTotal + productsDicValue.getTransaction_Fee();

						final String fee = df.format(productsDicValue.getTransaction_Fee());

						final String total = df.format(totalAmount);
						activity.servicesCommissionEtx.setText(fee);
						activity.servicesSubTotalEtx.setText(df.format(subTotal));
						// The activity's shared textBuilder is rebuilt here holding only the Total
						// label.
						activity.textBuilder = new StringBuilder();
						activity.textBuilder.append(Labels.Total.getValue());

						activity.servicesTotalEtx.setText(total);
						activity.servicesTotalTxtv.setText(activity.textBuilder.toString());
						activity.servicesExchangeRateEtx.setText(df.format(exchangeRate));

						Activities.applyAccessMode(activity, true);

						try{
							// The services.verification.codes.plus entry holds a comma-separated
							// list of product codes; a match makes the Dv field, its label and the
							// total field visible.
							if (Activities.getApplicativeConfigurations() != null && !Activities.getApplicativeConfigurations().isEmpty()) {
								for (GetApplicativeConfigurationsResult config : Activities.getApplicativeConfigurations()) {
									if (config.getApplicative_Key().equals("services.verification.codes.plus")) {
										for (String pc : Arrays.asList(config.getApplicative_Value().split(Labels.Comma.getValue()))) {
											if (pc.equals(String.valueOf(productsDicValue.getProduct_Code()))) {
												activity.servicesDvEtx.setVisibility(View.VISIBLE);
												activity.servicesDvTxtv.setVisibility(View.VISIBLE);
												activity.servicesTotalEtx.setVisibility(View.VISIBLE);
												break;
											}
										}
										// Only the first entry with that key is examined, whether
										// or not a code matched.
										break;
									}
								}
							} else if (Activities.getApplicativeConfigurations() != null && !Activities.getApplicativeConfigurations().isEmpty()) {
								for (GetApplicativeConfigurationsResult config : Activities.getApplicativeConfigurations()) {
									if (config.getApplicative_Key().equals("services.verification.codes.plus")) {
										for (String pc : Arrays.asList(config.getApplicative_Value().split(Labels.Comma.getValue()))) {
											if (pc.equals(String.valueOf(productsDicValue.getProduct_Code()))) {
												activity.servicesDvEtx.setVisibility(View.VISIBLE);
												activity.servicesDvTxtv.setVisibility(View.VISIBLE);
												activity.servicesTotalEtx.setVisibility(View.VISIBLE);
												break;
											}
										}
										break;
									}
								}
							} else {
								// With no configurations the Dv field and its label are hidden;
								// when the list exists but nothing matches, their visibility is
								// left as it was.
								activity.servicesDvEtx.setVisibility(View.GONE);
								activity.servicesDvTxtv.setVisibility(View.GONE);
							}
						} catch (Exception ex) {
							// Any error while reading the configurations, such as a null key or
							// value, hides the Dv field and its label.
							activity.servicesDvEtx.setVisibility(View.GONE);
							activity.servicesDvTxtv.setVisibility(View.GONE);
						}
					}//fin if producto encontrado
				} else {
					activity.showMessage(Labels.SERVICES_EXCHANGE_RATE_ERROR.getValue());
				}
			} catch (Exception ex) {
				// Errors from the form fields or the amount parsing show the exception message
				// titled with the error label.
				activity.showTitledMessage(ex.getMessage(), Labels.Error.getValue());
			}

		}
	}

	@Override
	protected final void onPreExecute() {
		// Cancelling the dialog cancels this task through ExchangeRateCancelListener.
		activity.progressDialog2.setOnCancelListener(new ExchangeRateCancelListener(this));
		activity.progressDialog2.setProgress(0);
		activity.progressDialog2.show();
	}

	@Override
	protected final void onProgressUpdate(final Integer... values) {
		// values[0] is the single percentage passed to publishProgress.
		activity.progressDialog2.setProgress(values[0]);
	}
}
