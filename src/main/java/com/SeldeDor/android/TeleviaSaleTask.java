/*
 * Performs a Televia sale in the background and, when approved, chains into TeleviaTask to fetch
 * its ticket. onPreExecute shows the activity's existing progressDialog2 with a
 * TeleviaCancelListener. sendTelevia builds the request from device and login data, sends it
 * through a newly built WsMobileClient and stores the response. onPostExecute dismisses the
 * dialog, then starts TeleviaTask with a fresh spinner or shows the error, and finally resets the
 * Televia form.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.televiaRequest;
import com.lordevex.wsMobile.responses.TransactionResponse;

import java.util.logging.Level;
import java.util.logging.Logger;

final class TeleviaSaleTask extends AsyncTask {

    private double amount;
    private String productCode;
    private String reference;
    /**
     * Set only in the background by sendTelevia and read in onPostExecute; null means no request
     * was sent or the call did not return.
     */
    private TransactionResponse response;

    public TeleviaSaleTask(com.SeldeDor.android.Activities activities, String productCode, double amount, String reference)
    {
        super();
        activity = activities;
        this.productCode = productCode;
        this.amount = amount;
        this.reference = reference;
    }

    /**
     * A request is built only when both the MAC address and the IMEI differ from Labels.Empty; if
     * either is empty, request stays null and the call is skipped.
     */
    private Boolean sendTelevia()
    {
        try {
            publishProgress(new Integer[] {
                    0
            });
            televiaRequest request = null;
            televiaRequest newRequest = new televiaRequest();
            String macAddress = DeviceUtils.getMacAddress(activity.context);
            if (Labels.Empty.getValue().equals(macAddress))
            {
                request = null;
            } else
            {
                String imei = DeviceUtils.getImei(activity.context);
                if (Labels.Empty.getValue().equals(imei))
                {
                    request = null;
                } else
                {
                    String ipAddress = DeviceUtils.getIpAddress(activity.context);
                    newRequest.setTTID(Activities.getLoginResponse().ttId);
                    newRequest.setBEOwnerID(Activities.getLoginResponse().beOwnerId);
                    newRequest.setParentID(Activities.getLoginResponse().parentId);
                    newRequest.setClientID(Activities.getLoginResponse().clientId);
                    newRequest.setProductCode(productCode);
                    newRequest.setProductAmount(amount);
                    newRequest.setCurrencyID(Activities.getLoginResponse().currencyId);
                    newRequest.setReference(reference);
                    newRequest.setMACAddress(macAddress);
                    newRequest.setIMEI(imei);
                    newRequest.setSTraceIP(ipAddress);
                    // Non-numeric port text throws NumberFormatException; the catch below logs it
                    // and response stays null.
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
                // A new client is built from the configured URLs for every sale and stored on the
                // activity, replacing any earlier one.
                activity.wsClient = new WsMobileClient(activity.context, activity.appConfig.configurations.getURL_WCF(), activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
                response = activity.wsClient.televiaSale(request);
                // No 100 follows on this path, so the bar reads 30 until onPostExecute dismisses
                // it.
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
        catch (Exception exception) {
            // Failures are logged at SEVERE under the Activities class name and otherwise
            // swallowed.
            Logger.getLogger(com.SeldeDor.android.Activities.class.getName()).log(Level.SEVERE, null, exception);
        }
        // Always true and never read; onPostExecute decides from response.
        return true;
    }

    protected final Object doInBackground(Object params[])
    {
        return sendTelevia();
    }

    /**
     * Closes the shared dialog; onPostExecute calls this directly, so the dialog closes on both
     * completion and cancellation.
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
            // "00" counts as approval: a non-cancelable spinner with maximum 150 replaces
            // progressDialog2, and TeleviaTask, given this response, shows it.
            if ("00".equals(response.getResponseCode()))
            {
                activity.progressDialog2 = new ProgressDialog(activity.context);
                activity.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog2.setMessage(Labels.Processing.getValue());
                activity.progressDialog2.setCancelable(false);
                activity.progressDialog2.setMax(150);
                (new TeleviaTask(activity, response)).execute(new Void[0]);
            } else
            {
                // Other codes produce "Error #" + code, New_Line, description; code 05 gives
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
        // Runs on every outcome, including right after TeleviaTask is started.
        com.SeldeDor.android.Activities.resetTeleviaForm(activity);
    }

    protected final void onPreExecute()
    {
        // Relies on progressDialog2 already existing; it is not created here.
        activity.progressDialog2.setOnCancelListener(new TeleviaCancelListener(this));
        activity.progressDialog2.setProgress(0);
        activity.progressDialog2.show();
    }

    protected final void onProgressUpdate(Object params[])
    {
        // publishProgress always passes a one-element Integer array, so index 0 holds the value.
        activity.progressDialog2.setProgress(((Integer[]) params)[0]);
    }

    final com.SeldeDor.android.Activities activity;
}
