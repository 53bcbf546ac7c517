/*
 * Sends the balances held per phone as one transfer request in the background, then starts a
 * balance reload and reports the result for each client. onPreExecute shows the shared
 * progressDialog2 and ties its cancel to this task. transferBalances runs on the worker thread and
 * fills response. onPostExecute reads response together with balancesByPhone to build the result
 * alert, then dismisses the dialog through onCancelled. The Activities object supplies login data,
 * the default brand and product type, the configuration URLs and the search text, and receives the
 * new web service client.
 */
package com.SeldeDor.android;

import android.content.Context;
import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.Balance;
import com.lordevex.wsMobile.MapsItems.GenericItem;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.transferItems;
import com.lordevex.wsMobile.requests.transferRequest;
import com.lordevex.wsMobile.responses.TransferResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BalanceTransferTask extends AsyncTask {
  final Activities activities;
  private Context context;
  private Map<String, List<Balance>> balancesByPhone;
  /**
   * Starts as an empty response, so onPostExecute has an object to read even when no transfer
   * request was sent.
   */
  private TransferResponse response = new TransferResponse();

  public BalanceTransferTask(Activities activities, Context context, Map balancesByPhone) {
    this.activities = activities;
    this.context = context;
    this.balancesByPhone = balancesByPhone;
  }

  /**
   * Returns true only when the service returned a response and the reload was started. An empty
   * map returns false without sending anything or reloading. On any exception the balance reload
   * still runs, but the result is false.
   */
  private Boolean transferBalances() {
    try {
      if (!this.balancesByPhone.isEmpty()) {
        transferRequest request = new transferRequest();
        List items = new ArrayList();
        for (Map.Entry<String, List<Balance>> entry : this.balancesByPhone.entrySet()) {
          List<Balance> balances = entry.getValue();
          // Only nonzero sale amounts are sent. A balance of 50 becomes an item with sale and
          // internal amounts of 50 and TT_ID 2, owned by the logged-in business entity and
          // parented to the logged-in client.
          for (Balance b : balances)
          if (b.getTransaction_Sale_Amount() != 0) {
            transferItems item = new transferItems();
            item.setTransaction_Sale_Amount(b.getTransaction_Sale_Amount());
            item.setTransaction_Internal_Amount(b.getTransaction_Sale_Amount());
            item.setTT_ID(2);
            item.setBE_Owner_ID(Activities.getLoginResponse().beOwnerId);
            item.setClient_ID(b.getClient_ID());
            item.setParent_ID(Activities.getLoginResponse().clientId);
            item.setCurrency_ID(Activities.getLoginResponse().currencyId);
            item.setBrandCode(this.activities.transferDefaultBrand);
            item.setPT_ID(this.activities.transferDefaultPtId);
            items.add(item);
          }
          // The same growing list is set on each pass, so after the last phone the request holds
          // the items of every phone.
          request.setListItems(items);
        }
        // A fresh client is built from the current configuration URLs and stored on activities,
        // replacing any earlier client.
        this.activities.wsClient = new WsMobileClient(this.context, this.activities.appConfig.configurations.getURL_WCF(), this.activities.appConfig.configurations.getURL_HOST(), this.activities.appConfig.configurations.getURL_REST());
        this.response = this.activities.wsClient.transfer(request);
        if (this.response != null) {
          // Re-queries balances for the logged-in client with the current search text and the
          // default brand and product type.
          BalanceLoadTask balanceLoadTask = new BalanceLoadTask(this.activities, this.context, Activities.getLoginResponse().clientId,
                  this.activities.transferSearchEtx.getText().toString(), this.activities.transferDefaultBrand, this.activities.transferDefaultPtId);
          balanceLoadTask.execute(new Void[0]);
          return true;
        }
      }
    } catch (Exception e)
    {
      BalanceLoadTask task = new BalanceLoadTask(this.activities, this.context, Activities.getLoginResponse().clientId,
              this.activities.transferSearchEtx.getText().toString(),
              this.activities.transferDefaultBrand,
              this.activities.transferDefaultPtId);
      task.execute();
    }
    return false;
  }

  protected final Object doInBackground(Object[] params) {
    return transferBalances();
  }

  /**
   * Dismisses the shared progress dialog. onPostExecute also calls this, so the dialog closes
   * whether the task finishes or is cancelled.
   */
  protected final void onCancelled() {
    this.activities.progressDialog2.dismiss();
    cancel(true);
  }

  /**
   * Builds one line per matched client: the alias, two tabs, then the Successful or Failure label,
   * where any value other than Boolean.TRUE counts as failure. Any exception while building or
   * showing the alert is swallowed, and the dialog is still dismissed.
   */
  protected final void onPostExecute(Object result) {
    try {
      if ((this.response != null) && (this.response.getTransferResponseList().size() != 0)) {
        StringBuilder message = new StringBuilder();
        for (GenericItem item : this.response.getTransferResponseList())
          for (Map.Entry<String, List<Balance>> entry : this.balancesByPhone.entrySet()) {
            List<Balance> balances = entry.getValue();
            for (Balance balance : balances) {
              // Matches each result key, a number (Gson reads it back as a Double such as 1002.0)
              // taken as an int client ID, to balances in every phone list. A client that appears
              // under two phones is reported twice.
              if (balance.getClient_ID() == ((Number) item.getKey()).intValue()) {
                message.append(balance.getClient_Alias());
                message.append("\t\t");
                message.append(item.getValue().equals(Boolean.TRUE) ? Labels.Successful.getValue() : Labels.Failure.getValue());
                message.append("\n");
              }
            }
          }
          // Shown only when the response list is non-empty; if no client IDs match, the alert has
          // an empty message.
          DeviceUtils.showAlert(message.toString(), Labels.Results.getValue(), this.context);
      }
    } catch (Exception e) {}
    onCancelled();
  }

  protected final void onPreExecute() {
    // Cancelling the progress dialog cancels this task through BalanceTransferCancelListener.
    this.activities.progressDialog2.setOnCancelListener(new BalanceTransferCancelListener(this));
    this.activities.progressDialog2.setProgress(0);
    this.activities.progressDialog2.show();
  }

  protected final void onProgressUpdate(Object[] params) {
    // Expects an Integer array and uses its first element as the progress value.
    this.activities.progressDialog2.setProgress(((Integer[]) params)[0]);
  }
}
