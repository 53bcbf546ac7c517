/*
 * Sends a phone top-up sale in the background, then chains the next step from the service's
 * answer. requestTopUp gathers device identifiers and login data into a topUpRequest, sends it,
 * and leaves the answer in response, or null on any failure. onPostExecute dismisses
 * progressDialog2 and re-enables the send button. On response code 00 it starts an ACE
 * TransactionTask, a TicketSmsTask2 or a MobileDataTicket ActivityRequestTask. Other codes get an
 * error dialog, a null response gets the sale-error message, and the TAE form is reset in every
 * case.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.topUpRequest;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;
import com.lordevex.wsMobile.responses.TransactionResponse;

import java.util.List;
import java.util.Map;

final class TopUpTask extends AsyncTask {
  final Activities activities;
  /**
   * Set by the constructor, then replaced with the ACE product's code when an ACE follow-up is
   * chosen.
   */
  private String productCode;
  private double amount;
  private String cellNumber;
  private TransactionResponse response;

  public TopUpTask(Activities activities, String productCode, double amount, String cellNumber) {
    this.activities = activities;
    this.productCode = productCode;
    this.amount = amount;
    this.cellNumber = cellNumber;
  }

  /**
   * Returns false only when there is no network. Every other path, including exceptions, returns
   * true, so onPostExecute decides from response alone. Progress moves 0, 10, 30, 100.
   */
  private Boolean requestTopUp() {
    try {
      publishProgress(new Integer[] {0});
      if (!DeviceUtils.isNetworkAvailable(activities.context)) {
        publishProgress(new Integer[] {100});
        response = null;
        return false;
      }

      topUpRequest request = new com.lordevex.wsMobile.requests.topUpRequest();

      String macAddr = DeviceUtils.getMacAddress(activities.context);
      // An empty MAC address or IMEI leaves request null, so no sale is sent and response stays
      // null.
      if (Labels.Empty.getValue().equals(macAddr)) request = null;
      else {
        String imei = DeviceUtils.getImei(activities.context);
        if(Labels.Empty.getValue().equals(imei)) request = null;
        else {
          String ipAddr = DeviceUtils.getIpAddress(activities.context);
          request.setTTID(Activities.getLoginResponse().ttId);
          request.setBEOwnerID(Activities.getLoginResponse().beOwnerId);
          request.setParentID(Activities.getLoginResponse().parentId);
          request.setClientID(Activities.getLoginResponse().clientId);
          request.setProductCode(productCode);
          request.setProductAmount(amount);
          request.setCurrencyID(Activities.getLoginResponse().currencyId);
          request.setCellNumber(cellNumber);
          request.setMACAddress(macAddr);
          request.setIMEI(imei);
          request.setSTraceIP(ipAddr);
          // Strace_Port must parse as an int; otherwise the catch sets response to null.
          request.setSTracePort(Integer.parseInt(activities.appConfig.configurations.getStrace_Port()));
          request.setUserLogin(activities.userLogin);
          request.setUserPassword(activities.userPassword);
          for (GetApplicativeConfigurationsResult acr : DeviceUtils.configs) {
            if (acr.getApplicative_Key().equals("config.SuperSixBT_ID")) {
              Integer.parseInt(acr.getApplicative_Value());
            }
          }
        }
      }

      publishProgress(new Integer[] {10});
      if (request != null) {
        activities.wsClient = new WsMobileClient(activities.context, activities.appConfig.configurations.getURL_WCF(), activities.appConfig.configurations.getURL_HOST(),activities.appConfig.configurations.getURL_REST());
        // Sent with a new client built from the current configuration URLs, which also replaces
        // activities.wsClient.
        this.response = activities.wsClient.topUpSale(request);
        publishProgress(new Integer[] {30});
      } else {
        publishProgress(new Integer[] {100});
        this.response = null;
      }
    } catch (Exception e) {
      this.response = null;
    }
    publishProgress(new Integer[] {100});
    return true;
  }

  protected final Object doInBackground(Object[] params) {
    return requestTopUp();
  }

  /**
   * Runs on cancel and after completion, so the send button is enabled again either way.
   */
  protected final void onCancelled() {
    this.activities.progressDialog2.dismiss();
    cancel(true);
    activities.taeSendBtn.setEnabled(true);
  }

  protected final void onPostExecute(Object result) {
    onCancelled();
    if (this.response != null) {
      this.activities.textBuilder = new StringBuilder();
      // The ACE branch needs code 00, a non-empty ACE product list and the ACE toggle on. Code 00
      // with the toggle on but no ACE products fails this test and the next one, so it shows Error
      // #00.
      if ("00".equals(response.getResponseCode()) && Activities.getProductsDictionary().get(SubProductTypes.ACE.getValue()) != null &&
          !Activities.getProductsDictionary().get(SubProductTypes.ACE.getValue()).isEmpty() && activities.aceToggle.isChecked()) {
        // Replaces the just-dismissed progressDialog2 with a new non-cancelable spinner, max 150,
        // for the chained task.
        this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
        this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
        this.activities.progressDialog2.setCancelable(false);
        this.activities.progressDialog2.setMax(150);

        // This local amount shadows the field. The break leaves only the inner loop, so the last
        // dictionary entry holding an ACE product sets the price and code; with none, amount stays
        // 0.0.
        double amount = 0.0;
        for (Map.Entry<Integer, List<ProductsDicValue>> entry : Activities.getProductsDictionary().entrySet()) {
          List<ProductsDicValue> td = entry.getValue();
          for (ProductsDicValue pdv : td) {
            if (pdv.getBrand_Code().equals("ACE")) {
              amount = pdv.getPublic_Price();
              this.productCode = pdv.getProduct_Code();
              break;
            }
          }
        }
        // The ACE sale is sent for the same cell number and carries the top-up response along.
        TransactionTask sendTask2 = new TransactionTask(this.activities, amount, this.productCode, cellNumber, this.response);
        sendTask2.execute(new Void[0]);
      } else if ("00".equals(response.getResponseCode()) && !activities.aceToggle.isChecked()) {
        // A productCode found in the Datos product list gets the MobileDataTicket request instead
        // of the SMS ticket task.
        boolean handleTicket = true;
        // As above, a fresh dialog replaces the dismissed one; TicketSmsTask2 shows
        // progressDialog2 in its onPreExecute.
        activities.progressDialog2 = new ProgressDialog(activities.context);
        activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activities.progressDialog2.setMessage(Labels.Processing.getValue());
        activities.progressDialog2.setCancelable(false);
        activities.progressDialog2.setMax(150);

        if (Activities.getProductsDictionary() != null && Activities.getProductsDictionary().get(SubProductTypes.Datos.getValue()) != null &&
            !Activities.getProductsDictionary().get(SubProductTypes.Datos.getValue()).isEmpty()) {
          List<ProductsDicValue> prods = Activities.getProductsDictionary().get(SubProductTypes.Datos.getValue());
          for (ProductsDicValue p : prods) {
            if(p.getProduct_Code().equals(productCode)) {
              handleTicket = false;
              break;
            }
          }
        }

        if(handleTicket) {
          TicketSmsTask2 smsTask = new TicketSmsTask2(activities, response);
          smsTask.execute();
        } else {
          ActivityRequestTask smsTask2 = new ActivityRequestTask(activities, this.response, new View(activities.context), "MobileDataTicket");
          smsTask2.execute(new Void[0]);
        }
      } else {
        // For code 05 with description X, the text is Error #05, the New_Line label, then X.
        activities.textBuilder.append("Error #");
        activities.textBuilder.append(response.getResponseCode());
        activities.textBuilder.append(Labels.New_Line.getValue());
        activities.textBuilder.append(response.getDescription());
        activities.showSimpleResult(Labels.ErrorTrans.getValue(), activities.textBuilder.toString());
      }
    } else {
      activities.showMessage(Labels.SALE_ERROR_01.getValue());
    }
    // Runs after every branch, including while a chained task is still running.
    activities.resetTaeForm();
  }

  protected final void onPreExecute() {
    // Cancelling the dialog cancels this task through TopUpCancelListener.
    this.activities.progressDialog2.setOnCancelListener(new TopUpCancelListener(this));
    this.activities.progressDialog2.setProgress(0);
    this.activities.progressDialog2.show();
  }

  protected final void onProgressUpdate(Object[] params) {
    // Takes the first element of the published Integer array as the dialog's progress.
    this.activities.progressDialog2.setProgress(((Integer[]) params)[0]);
  }
}
