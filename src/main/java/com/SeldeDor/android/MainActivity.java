/*
 * Gates app startup on two checks: the configuration must validate and the network must be
 * available. checkConnection records the checker, then either shows a non-cancelable error dialog
 * and gives a posted ConnectionErrorRunnable control after five seconds, or builds the loading
 * dialog and runs a StartupTask on this activity. appContext must be set before checkConnection
 * runs, since the dialogs, the toast and the network check use it. Returning from any started
 * activity runs the check again.
 */
package com.SeldeDor.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;

import org.json.JSONObject;

public class MainActivity extends Activity {
    EditText userField;
    EditText passwordField;
    TextView versionView;
    Button submitButton;
    String currentBrands;
    JSONObject jsonResponse;
    Intent launchIntent;
    //Async Request
   public  LoginTask requestTask;
    public StartupTask loadTask;
    //Load messages
   public  ProgressDialog progressDialog;
    //Configs
    ConfigChecker checker;
    //Context Instance
   public  Context appContext;
    //Web Service
    WsMobileClient serviceClient = null;

    public static boolean eitherTrue(boolean a, boolean b) {
        return a || b;
    }

    public final void checkConnection(final ConfigChecker checker) {
        boolean result = false;
        try {
            // The check fails when validateConfigurations returns false, so result being true
            // means the configuration is invalid.
            result = !checker.validateConfigurations();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed validation still proceeds to loading
            result = false;
        } finally {
            // Stored inside finally, so it is kept even when validation threw and onActivityResult
            // can retry with the same checker.
            this.checker = checker;

            // The network is checked only when the configuration passed, because || stops at the
            // first true operand.
            if (result || !DeviceUtils.isNetworkAvailable(appContext)) {
                StringBuilder strContentError = new StringBuilder();
                strContentError.append(Labels.Error_Connection.getValue());

                // Appends the app name and "v" plus configName. If reading them throws, the empty
                // catch keeps whatever text was already appended, so the message may end after the
                // New_Line label.
                try {
                    strContentError.append(Labels.New_Line.getValue())
                            .append(checker.configurations.getApp_Name())
                            .append(Labels.Blank_Space.getValue())
                            .append("v")
                            .append(checker.configName);
                } catch (Exception e) {
                } finally {
                    ProgressDialog errorDialog = new ProgressDialog(appContext);
                    errorDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    errorDialog.setMessage(strContentError.toString());
                    errorDialog.setTitle(Labels.Error.getValue());
                    // The dialog is not cancelable. The posted runnable dismisses it after 5000 ms
                    // and decides what follows.
                    errorDialog.setCancelable(false);
                    errorDialog.setMax(5000);

                    errorDialog.show();

                    // The no-argument Handler binds to the calling thread's Looper, so
                    // checkConnection must run on a thread that has one, such as the main thread.
                    // Otherwise the constructor throws.
                    final Handler handler = new Handler();

                    handler.postDelayed(new ConnectionErrorRunnable(this, checker, errorDialog), 5000);
                }
            } else {
                // The dialog is created and configured here but not shown; StartupTask receives
                // this activity and can reach it through the public field.
                progressDialog = new ProgressDialog(appContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(Labels.Loading.getValue());
                progressDialog.setCancelable(false);
                progressDialog.setMax(150);

                loadTask = new StartupTask(MainActivity.this);
                loadTask.execute();
            }
        }
    }

    /**
     * Method showMessage.
     *
     * @param contentMessage CharSequence
     */
    public final void showMessage(CharSequence contentMessage) {
        DeviceUtils.showToast(contentMessage, appContext);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request code, result code and data, and repeats the whole check with the
        // checker stored by the previous call.
        checkConnection(checker);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
