/*
 * Fetches the top-up (TAE) ticket and its SMS version for a completed sale's provider folio, then
 * shows them or an internal error. onPreExecute shows progressDialog2 and links its cancel to this
 * task. fetchTicketSms runs on the worker thread and fills ticketText, topUpTicket and smsTicket.
 * onPostExecute dismisses the dialog and picks what to display from ticketText and the Boolean
 * result. TopUpTask starts this task after a 00 sale whose product is not in the Datos list.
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

final class TicketSmsTask2 extends AsyncTask {
  final Activities activities;
  TransactionResponse response;
  /**
   * Selects the ticket-only dialog in onPostExecute; both constructors leave it false.
   */
  boolean alternateMessage;
  String ticketText;
  /**
   * smsTicket is passed whole to the dialogs, while topUpTicket supplies the displayed ticket text
   * through its key.
   */
  JsonEntryReader smsTicket;
  JsonEntryReader topUpTicket;

  public TicketSmsTask2(Activities activities, TransactionResponse response) {
    this.activities = activities;
    this.response = response;
    this.alternateMessage = false;
  }

  // The extra argument only selects this overload; the flag stays off.
  public TicketSmsTask2(Activities activities, TransactionResponse response, byte unused) {
    this.activities = activities;
    this.response = response;
    this.alternateMessage = false;
  }

  /**
   * The two ticket calls run in order. An empty ticketText tells onPostExecute to show no ticket; a
   * false return makes it show the internal error message instead.
   */
  private Boolean fetchTicketSms() {
    try {
      // Progress is 0 at the start and 100 on every exit path.
      publishProgress(new Integer[] {0});
      if (!DeviceUtils.isNetworkAvailable(activities.context)) {
        this.ticketText = Labels.Empty.getValue();
        this.publishProgress(new Integer[] {100});
        return false;
      }

      // A new client built from the current configuration URLs replaces activities.wsClient and
      // serves both ticket calls.
      this.activities.wsClient = new WsMobileClient(this.activities.context, this.activities.appConfig.configurations.getURL_WCF(), this.activities.appConfig.configurations.getURL_HOST(), this.activities.appConfig.configurations.getURL_REST());
      // getProviderFolio must parse as a long. Otherwise the catch block below leaves ticketText
      // empty and returns false.
      topUpTicket = this.activities.wsClient.getTicket(SMSTicketMethods.getTopUpTicketSMS,
          Activities.getLoginResponse().clientId,
          Long.parseLong(this.response.getProviderFolio()),
          TicketNames.TopUp,
          Activities.getLoginResponse().languageId,
          SubProductTypes.TAE.getValue()
      );
      // Identical to the first call except that it uses the SMS ticket name.
      smsTicket = this.activities.wsClient.getTicket(SMSTicketMethods.getTopUpTicketSMS,
          Activities.getLoginResponse().clientId,
          Long.parseLong(this.response.getProviderFolio()),
          TicketNames.SMSTopUp,
          Activities.getLoginResponse().languageId,
          SubProductTypes.TAE.getValue()
      );

      // The ticket key becomes ticketText, which onPostExecute tests against the Empty label.
      this.ticketText = topUpTicket.getKey();
      this.publishProgress(new Integer[] {100});
    } catch (Exception e) {
      this.ticketText = Labels.Empty.getValue();
      this.publishProgress(new Integer[] {100});
      return false;
    }
    return true;
  }

  protected final Object doInBackground(Object[] params) {
    return fetchTicketSms();
  }

  protected final void onCancelled() {
    this.activities.progressDialog2.dismiss();
    this.cancel(true);
  }

  protected final void onPostExecute(Object result) {
    // Closes the progress dialog before any result or error dialog opens.
    onCancelled();
    // When the network is down or the fetch threw, the internal error message is shown instead.
    if (!Labels.Empty.getValue().equals(ticketText)) {
      // For folio 12345 the header is the Folio label, the Colon label and 12345, and the file
      // name is Ticket_TAE_12345.
      this.activities.textBuilder = new StringBuilder();
      this.activities.textBuilder.append(Labels.Folio.getValue());
      this.activities.textBuilder.append(Labels.Colon.getValue());
      this.activities.textBuilder.append(this.response.getProviderFolio());
      StringBuilder fileName = new StringBuilder();
      fileName.append("Ticket_TAE_");
      fileName.append(this.response.getProviderFolio());
      if (!alternateMessage) {
        // topUpTicket.getKey() is the same value stored in ticketText.
        this.activities.showResultDialog(
            Labels.SuccessfulTrans.getValue(),
            activities.textBuilder.toString(),
            topUpTicket.getKey(),
            fileName.toString(),
            Long.parseLong(response.getProviderFolio()),
            Labels.Empty.getValue(),
            SubProductTypes.TAE.getValue(),
            smsTicket);
      } else {
        this.activities.showTicketDialog(topUpTicket.getKey(),
            fileName.toString(),
            Long.parseLong(response.getProviderFolio()),
            Labels.Empty.getValue(),
            SubProductTypes.TAE.getValue(),
            smsTicket);
      }
    } else if (Boolean.FALSE.equals(result)) {
      // Reached only when ticketText is empty and the result is false. An empty ticketText with a
      // true result, meaning the ticket key itself was empty, shows nothing.
      activities.showMessage(Labels.Internal_Error.getValue());
    }
  }

  /**
   * Resets progress to 0 and shows the shared dialog, whose cancel now cancels this task.
   */
  protected final void onPreExecute() {
    activities.progressDialog2.setOnCancelListener(new TicketSmsCancelListener2(this));
    activities.progressDialog2.setProgress(0);
    activities.progressDialog2.show();
  }

  protected final void onProgressUpdate(Object[] params) {
    this.activities.progressDialog2.setProgress(((Integer[]) params)[0]);
  }
}
