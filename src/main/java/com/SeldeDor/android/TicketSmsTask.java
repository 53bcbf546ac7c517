/*
 * Runs after a successful bill payment. In the background it requests two tickets from the web
 * service by the payment's provider folio: the services ticket and its SMS variant. On the UI
 * thread it shows a successful-transaction dialog with the ticket text, a subject built from the
 * folio and the SMS ticket. It uses the progressDialog2 that BillPaymentTask prepared and closes
 * it before showing anything. ticketText, servicesTicket and smsTicket are written in
 * doInBackground and read in onPostExecute.
 */
package com.SeldeDor.android;

import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SMSTicketMethods;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.SeldeDor.android.enumerators.TicketNames;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.MapsItems.JsonEntryReader;
import com.lordevex.wsMobile.responses.TransactionResponse;

/**
 * Fetches the services ticket and its SMS ticket for a completed payment. ticketDialogOnly stays false in
 * both constructors, so the result dialog is used.
 */
final class TicketSmsTask extends AsyncTask<Object, Integer, Boolean> {
	final Activities activity;
	String ticketText;
	TransactionResponse response;
	boolean ticketDialogOnly;
	JsonEntryReader smsTicket;
	JsonEntryReader servicesTicket;

	public TicketSmsTask(final Activities activities, final TransactionResponse response) {
		this.activity = activities;
		this.response = response;
		this.ticketDialogOnly = false;
	}

	public TicketSmsTask(final Activities activities, final TransactionResponse response, final byte tag) {
		this.activity = activities;
		this.response = response;
		this.ticketDialogOnly = false;
	}

	@Override
	protected final Boolean doInBackground(final Object... params) {
		this.publishProgress(0);

		// Without network, response becomes null; onPostExecute then throws on the folio and shows
		// the internal error.
		if (!DeviceUtils.isNetworkAvailable(activity.context)) {
			this.publishProgress(100);
			response = null;
			return false;
		} else {
			activity.wsClient = new WsMobileClient(activity.context, activity.appConfig.configurations.getURL_WCF(),
					activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
			// The provider folio must parse as a long; both requests use the same folio, client
			// and language and differ only in ticket name.
			servicesTicket = activity.wsClient.getTicket(SMSTicketMethods.getBillTicketSMS, Activities.getLoginResponse().clientId,
					Long.parseLong(response.getProviderFolio()), TicketNames.SERVICES, Activities.getLoginResponse().languageId,
					SubProductTypes.PagoDeServicios.getValue());
			smsTicket = activity.wsClient.getTicket(SMSTicketMethods.getBillTicketSMS, Activities.getLoginResponse().clientId,
					Long.parseLong(response.getProviderFolio()), TicketNames.SMSServices, Activities.getLoginResponse().languageId,
					SubProductTypes.PagoDeServicios.getValue());
			// A null servicesTicket leaves ticketText null, which onPostExecute reports as an internal
			// error.
			if (servicesTicket != null) {
				// The ticket's text is taken from the entry's key.
				ticketText = servicesTicket.getKey();
			}
			this.publishProgress(100);
			return true;
		}
	}

	@Override
	protected final void onCancelled() {
		activity.progressDialog2.dismiss();
		this.cancel(true);
	}

	@Override
	protected final void onPostExecute(final Boolean result) {
		// The dialog closes before the ticket or any error is shown.
		this.onCancelled();
		try {
			// Fails when ticketText equals the empty label; a null text passes this check and throws
			// on toString, ending in the internal error message.
			if (!Labels.Empty.getValue().equals(ticketText)) {

				activity.textBuilder = new StringBuilder();
				activity.textBuilder.append(Labels.Folio.getValue());
				activity.textBuilder.append(Labels.Colon.getValue());
				activity.textBuilder.append(response.getProviderFolio());
				final StringBuilder subject = new StringBuilder();
				// Example: folio 12345 gives the subject Ticket_Servicios_12345.
				subject.append("Ticket_Servicios_");
				subject.append(response.getProviderFolio());
				if (!ticketDialogOnly) {
					activity.showResultDialog(Labels.SuccessfulTrans.getValue(), activity.textBuilder.toString(), ticketText.toString(),
							subject.toString(), Long.parseLong(response.getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.PagoDeServicios.getValue(),
							smsTicket);
				} else {
					activity.showTicketDialog(ticketText, subject.toString(), Long.parseLong(response.getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.PagoDeServicios.getValue(),
							smsTicket);
				}
			}
		} catch (final Exception ex) {
			// Any failure while building or showing the dialog ends in the internal error message.
			activity.showMessage(Labels.Internal_Error.getValue());
		}
	}

	@Override
	protected final void onPreExecute() {
		// Cancelling the dialog cancels this task through TicketSmsCancelListener.
		activity.progressDialog2.setOnCancelListener(new TicketSmsCancelListener(this));
		activity.progressDialog2.setProgress(0);
		activity.progressDialog2.show();
	}

	@Override
	protected final void onProgressUpdate(final Integer... values) {
		// values[0] is the single percentage passed to publishProgress.
		activity.progressDialog2.setProgress(values[0]);
	}
}
