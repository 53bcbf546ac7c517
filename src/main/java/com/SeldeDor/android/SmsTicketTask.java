/*
 * Background task that fetches the ACE insurance ticket texts for a completed sale and shows them.
 * onPreExecute attaches a cancel listener to the shared progressDialog2 and shows it, so that
 * dialog must already exist. doInBackground checks the network, creates a new web client from the
 * app configuration and requests two tickets for the response's provider folio. onPostExecute
 * dismisses the dialog through onCancelled and opens the result dialog only when ticket text was
 * obtained.
 */
package com.SeldeDor.android;

import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SMSTicketMethods;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.SeldeDor.android.enumerators.TicketNames;
import com.lordevex.wsMobile.MapsItems.JsonEntryReader;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.responses.TransactionResponse;

final class SmsTicketTask extends AsyncTask {
		
		/**
		 * Ticket fetched with the ACESeguros name; its key becomes ticketText.
		 */
		JsonEntryReader aceTicket;
		/**
		 * Ticket fetched with the SMSAceSeguros name; it is passed whole to the result dialog.
		 */
		JsonEntryReader smsAceTicket;
		final Activities activities;
		/**
		 * Set to the Empty label when there is no network, which tells onPostExecute to show
		 * nothing.
		 */
		String ticketText;
		TransactionResponse response;
		
		public SmsTicketTask(final Activities activities, final TransactionResponse response) {
			super();
			this.activities = activities;		
			this.response = response;
		}

		@Override
		protected final Object doInBackground(final Object[] params) {
			// onPostExecute does not read this result; it decides what to show from ticketText
			// alone.
			Boolean success = false;
			this.publishProgress(new Integer[]{0});
			if (!DeviceUtils.isNetworkAvailable(activities.context)) {				
				this.ticketText = Labels.Empty.getValue();		
				publishProgress(new Integer[]{100});
				success = false;
			} else {
				activities.wsClient = new WsMobileClient(this.activities.context, this.activities.appConfig.configurations.getURL_WCF(),
						this.activities.appConfig.configurations.getURL_HOST(), this.activities.appConfig.configurations.getURL_REST());					
				// Both requests use the same client id, language id and ACE sub-product, and
				// differ only in the ticket name; the provider folio must be numeric for parseLong
				// to succeed.
				aceTicket = activities.wsClient.getTicket(SMSTicketMethods.getACETicketSMS,
						Activities.getLoginResponse().clientId, Long.parseLong(response.getProviderFolio()),
						TicketNames.ACESeguros, Activities.getLoginResponse().languageId, SubProductTypes.ACE.getValue());
				smsAceTicket = activities.wsClient.getTicket(SMSTicketMethods.getACETicketSMS,
						Activities.getLoginResponse().clientId, Long.parseLong(response.getProviderFolio()),
						TicketNames.SMSAceSeguros, Activities.getLoginResponse().languageId, SubProductTypes.ACE.getValue());
				// Only the first ticket's key is shown as text, while the second ticket travels as
				// an object to showResultDialog.
				this.ticketText = aceTicket.getKey();	
				publishProgress(new Integer[]{100});	
				success = true;
			}
			return success;
		}
		
		@Override
		protected final void onCancelled() {
			// Also used by onPostExecute to dismiss the dialog after a normal finish.
			this.activities.progressDialog2.dismiss();
			cancel(true);
		}
		
		@Override
		protected final void onPostExecute(final Object result) {
			// The progress dialog is dismissed before any result dialog is opened.
			onCancelled();
			// The Empty label is the marker set on the no-network path; any other text, including
			// text returned by the service, shows the result dialog.
			if(!Labels.Empty.getValue().equals(ticketText)){
				this.activities.textBuilder = new StringBuilder();
				this.activities.textBuilder.append(Labels.Folio.getValue());
				this.activities.textBuilder.append(Labels.Colon.getValue());
				this.activities.textBuilder.append(response.getProviderFolio());
				// The file name is the prefix followed by the folio, so folio 12345 gives
				// "Ticket_TAE_12345".
				final String prefix = "Ticket_TAE_";
				final String name = prefix + response.getProviderFolio();		
				this.activities.showResultDialog(Labels.SuccessfulTrans.getValue(), activities.textBuilder.toString(), 
						ticketText.toString(), name, Long.parseLong(response.getProviderFolio()), Labels.Empty.getValue(),
						SubProductTypes.ACE.getValue(), smsAceTicket);
			}			
		}
		
		@Override
		protected final void onPreExecute() {
			// Cancelling the dialog cancels this task through SmsTicketCancelListener;
			// progressDialog2 must already be non-null when execute is called.
			this.activities.progressDialog2.setOnCancelListener(new SmsTicketCancelListener(this));
			this.activities.progressDialog2.setProgress(0);
			this.activities.progressDialog2.show();
		}
		
		@Override
		protected final void onProgressUpdate(final Object[] values) {
			// Every publishProgress call in this class passes an Integer array, so the cast holds
			// and index 0 carries 0 or 100.
			final Integer[] intValues = (Integer[])values;
			this.activities.progressDialog2.setProgress(intValues[0]);	
		}
		
	}
