/*
 * Runs a lottery sale off the UI thread and, on approval, hands the result to a ticket fetch.
 * onPreExecute shows the activity's existing progressDialog2 with a LotteryCancelListener.
 * sendSale builds and sends the request in the background, publishing 0, 10, 30 and 100.
 * onPostExecute dismisses the dialog, then starts MelateTicketTask with a fresh spinner or shows
 * the error, and resets the lottery form in every case.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.requests.lotteryRequest;
import com.lordevex.wsMobile.responses.TransactionResponse;

final class LotterySaleTask extends AsyncTask {

    private String productCode;
    private double amount;
    private String cellNumber;
    private ProductsDicValue product;
    /**
     * Written by sendSale and read by onPostExecute; it stays null when no request was built or
     * the sale call never returned.
     */
    private TransactionResponse response;

    public LotterySaleTask(com.SeldeDor.android.Activities activities, String productCode, double amount, String cellNumber, ProductsDicValue product)
    {
        super();
        activity = activities;
        this.productCode = productCode;
        this.amount = amount;
        this.cellNumber = cellNumber;
        this.product = product;
    }

    /**
     * Builds a request only when both the MAC address and the IMEI differ from Labels.Empty;
     * otherwise response stays null and onPostExecute shows SALE_ERROR_01. Exceptions are
     * swallowed, so a failure before the sale call returns ends the same way.
     */
    private Boolean sendSale()
    {
        try {
            publishProgress(new Integer[] {
                    0
            });
            lotteryRequest request = null;
            lotteryRequest newRequest = new lotteryRequest();
            String macAddress = DeviceUtils.getMacAddress(activity.context);
            if (!Labels.Empty.getValue().equals(macAddress))
            {
                String imei = DeviceUtils.getImei(activity.context);
                if (!Labels.Empty.getValue().equals(imei))
                {
                    String ipAddress = DeviceUtils.getIpAddress(activity.context);
                    newRequest.setTTID(Activities.getLoginResponse().ttId);
                    newRequest.setBEOwnerID(Activities.getLoginResponse().beOwnerId);
                    newRequest.setParentID(Activities.getLoginResponse().parentId);
                    newRequest.setClientID(Activities.getLoginResponse().clientId);
                    newRequest.setProductCode(productCode);
                    newRequest.setProductAmount(amount);
                    newRequest.setCurrencyID(Activities.getLoginResponse().currencyId);
                    newRequest.setCellNumber(cellNumber);
                    newRequest.setMACAddress(macAddress);
                    newRequest.setIMEI(imei);
                    newRequest.setSTraceIP(ipAddress);
                    // The port comes from configuration text; a non-numeric value throws
                    // NumberFormatException, caught below, so no sale is sent.
                    newRequest.setSTracePort(Integer.parseInt(activity.appConfig.configurations.getStrace_Port()));
                    newRequest.setUserLogin(activity.userLogin);
                    newRequest.setUserPassword(activity.userPassword);
                    request = newRequest;
                }
            }
            publishProgress(new Integer[] {
                    10
            });
            if (request != null) {
                // Uses activity.wsClient as it stands; this task does not build a client.
                response = activity.wsClient.lotterySale(request);
                publishProgress(new Integer[] {
                        30
                });
            } else {
                publishProgress(new Integer[] {
                        100
                });
                response = null;
            }
        }
        catch (Exception exception) { }
        // Reached on every path, including after a swallowed exception, so the bar ends at 100.
        publishProgress(new Integer[] {
                100
        });
        // Always true; onPostExecute ignores the result and decides from response.
        return true;
    }

    protected final Object doInBackground(Object params[])
    {
        return sendSale();
    }

    /**
     * Dismisses the shared dialog; onPostExecute calls this directly, so the dialog closes whether
     * the task finishes or is cancelled.
     */
    protected final void onCancelled()
    {
        activity.progressDialog2.dismiss();
        cancel(true);
    }

    protected final void onPostExecute(Object result)
    {
        onCancelled();
        if (response != null)
        {
            activity.textBuilder = new StringBuilder();
            // "00" is treated as approval; a new non-cancelable spinner replaces progressDialog2
            // before MelateTicketTask's onPreExecute shows it.
            if ("00".equals(response.getResponseCode()))
            {
                activity.progressDialog2 = new ProgressDialog(activity.context);
                activity.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog2.setMessage(Labels.Processing.getValue());
                activity.progressDialog2.setCancelable(false);
                // The maximum is 150, yet progress values published here top out at 100.
                activity.progressDialog2.setMax(150);
                (new MelateTicketTask(activity, response)).execute(new Void[0]);
            } else
            {
                // Any other code builds "Error #" + code, New_Line, description; code 05 gives
                // "Error #05" followed by the description.
                activity.textBuilder.append("Error #");
                activity.textBuilder.append(response.getResponseCode());
                activity.textBuilder.append(Labels.New_Line.getValue());
                activity.textBuilder.append(response.getDescription());
                activity.showSimpleResult(Labels.ErrorTrans.getValue(), activity.textBuilder.toString());
            }
        } else
        {
            activity.showMessage(Labels.SALE_ERROR_01.getValue());
        }
        // Runs right after MelateTicketTask is started, so the form is cleared before the ticket
        // arrives.
        com.SeldeDor.android.Activities.resetLotteryForm(activity);
    }

    protected final void onPreExecute()
    {
        // progressDialog2 must already exist; this only attaches the cancel listener, resets
        // progress to 0 and shows it.
        activity.progressDialog2.setOnCancelListener(new LotteryCancelListener(this));
        activity.progressDialog2.setProgress(0);
        activity.progressDialog2.show();
    }

    protected final void onProgressUpdate(Object params[])
    {
        // Each publishProgress call passes a one-element Integer array, so the cast and index 0
        // hold.
        activity.progressDialog2.setProgress(((Integer[]) params)[0]);
    }

    final com.SeldeDor.android.Activities activity;
}
