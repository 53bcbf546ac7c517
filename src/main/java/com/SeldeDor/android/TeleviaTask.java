/*
 * Fetches the TeleVia ticket and its SMS version for a completed transaction's provider folio,
 * then shows them. onPreExecute shows progressDialog2 and links its cancel to this task.
 * doInBackground makes two getTicket calls in order and stores the results in fields.
 * onPostExecute dismisses the dialog and, unless ticketText is empty, passes the folio text,
 * ticket, file name and SMS ticket to a result dialog, or to a ticket dialog when alternateMessage
 * is set.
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

final class TeleviaTask extends AsyncTask {
  final Activities activities;
  String ticketText;
  TransactionResponse response;
  /**
   * Chooses the ticket-only dialog over the result dialog in onPostExecute; both constructors set
   * it to false.
   */
  boolean alternateMessage;
  /**
   * Both ticket readers are passed to the dialogs. Only televiaTicket's key becomes the displayed
   * text, while smsTelevia is handed over whole.
   */
  JsonEntryReader smsTelevia;
  JsonEntryReader televiaTicket;

  public TeleviaTask(Activities activities, TransactionResponse response) {
    this.activities = activities;
    this.response = response;
    this.alternateMessage = false;
  }

  // The extra argument only selects this overload; the flag stays off.
  public TeleviaTask(Activities activities, TransactionResponse response, byte unused) {
    this.activities = activities;
    this.response = response;
    this.alternateMessage = false;
  }

  /**
   * Progress goes from 0 to 100. With no network it returns false before building a client.
   * getProviderFolio must parse as a long for either ticket call.
   */
  protected final Object doInBackground(Object[] params)
  {
    publishProgress(new Integer[] {0});
    if (!DeviceUtils.isNetworkAvailable(activities.context)) {
      this.ticketText = Labels.Empty.getValue();
      publishProgress(new Integer[] {100});
      return false;
    }

    // Both ticket requests share one new client built from the current configuration URLs, which
    // also replaces activities.wsClient.
    this.activities.wsClient = new WsMobileClient(activities.context, this.activities.appConfig.configurations.getURL_WCF(), this.activities.appConfig.configurations.getURL_HOST(), activities.appConfig.configurations.getURL_REST());
    this.televiaTicket = this.activities.wsClient.getTicket(
      SMSTicketMethods.getTViaTicketSMS,
      Activities.getLoginResponse().clientId,
      Long.parseLong(this.response.getProviderFolio()),
      TicketNames.TELEVIA,
      Activities.getLoginResponse().languageId,
      SubProductTypes.TeleVia.getValue()
    );
    // Uses the same method, client, folio, language and sub-product as the first call; only the
    // ticket name differs.
    this.smsTelevia = this.activities.wsClient.getTicket(
      SMSTicketMethods.getTViaTicketSMS,
      Activities.getLoginResponse().clientId,
      Long.parseLong(this.response.getProviderFolio()),
      TicketNames.SMSTelevia,
      Activities.getLoginResponse().languageId,
      SubProductTypes.TeleVia.getValue()
    );

    // ticketText is the ticket itself, so it doubles as the "show result" flag and as the
    // displayed content.
    this.ticketText = this.televiaTicket.getKey();
    this.publishProgress(new Integer[] {100});
    return true;
  }

  protected final void onCancelled() {
    this.activities.progressDialog2.dismiss();
    this.cancel(true);
  }

  protected final void onPostExecute(Object result) {
    // Dismisses the progress dialog before any result dialog opens.
    this.onCancelled();
    // An empty ticketText, as set when there is no network, skips all result display.
    if (!Labels.Empty.getValue().equals(this.ticketText)) {
      // For folio 12345 the header reads the Folio label, the Colon label, then 12345, and the
      // file name becomes Ticket_Televia_12345.
      this.activities.textBuilder = new StringBuilder();
      this.activities.textBuilder.append(Labels.Folio.getValue());
      this.activities.textBuilder.append(Labels.Colon.getValue());
      this.activities.textBuilder.append(this.response.getProviderFolio());
      StringBuilder fileName = new StringBuilder();
      fileName.append("Ticket_Televia_");
      fileName.append(this.response.getProviderFolio());
      if (!alternateMessage) {
        this.activities.showResultDialog(
          Labels.SuccessfulTrans.getValue(),
          this.activities.textBuilder.toString(),
          this.ticketText.toString(),
          fileName.toString(),
          Long.parseLong(response.getProviderFolio()),
          Labels.Empty.getValue(),
          SubProductTypes.TeleVia.getValue(),
          smsTelevia);
      } else {
        this.activities.showTicketDialog(this.ticketText,
          fileName.toString(),
          Long.parseLong(response.getProviderFolio()),
          Labels.Empty.getValue(),
          SubProductTypes.TeleVia.getValue(),
          smsTelevia);
      }
    }
  }

  /**
   * Resets and shows the shared progress dialog; cancelling it cancels this task.
   */
  protected final void onPreExecute() {
    activities.progressDialog2.setOnCancelListener(new TeleviaCancelListener2(this));
    activities.progressDialog2.setProgress(0);
    activities.progressDialog2.show();
  }

  protected final void onProgressUpdate(Object[] params) {
    this.activities.progressDialog2.setProgress(((Integer[]) params)[0]);
  }
}
