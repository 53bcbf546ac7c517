/*
 * Sends an SMS ticket through the web service client off the UI thread. The constructor replaces
 * activity.progressDialog with a new non-cancelable spinner, which onPreExecute shows and
 * onPostExecute dismisses through onCancelled. The alert shown at the end depends on the success
 * field that doInBackground sets.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;

final class SmsSendTask extends AsyncTask{
	long recordId;
	String input;
	Context context;
	int index, option, typeId;
	WsMobileClient smsClient;
	String key;
	/**
	 * Stays false unless the client call returns true, so an offline device gets the failure
	 * alert.
	 */
	boolean success = false;
	final MenuBarActivity activity;

	public SmsSendTask(final MenuBarActivity menuBarActivity, int type, long identifier, String item, int opt, String value, int idx, Context ctx) {
		super();
		activity = menuBarActivity;
		
		recordId = identifier;
		input = value;
		index = idx;
		typeId = type;
		option = opt;
		key = item;
		context = ctx;

		activity.progressDialog = new ProgressDialog(ctx);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(Labels.Processing.getValue());
		activity.progressDialog.setCancelable(false);
		// Max is 150, while the progress values published here reach only 100.
		activity.progressDialog.setMax(150);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		publishProgress(new Integer[]{0});
		Boolean attempted;

		// Without a network, no client is created, progress jumps to 100 and the returned flag is
		// false.
		if (!DeviceUtils.isNetworkAvailable(context))
		{
			publishProgress(new Integer[]{100});
			attempted = false;
		}
		else
		{
			// create new WS smsClient
			smsClient = new WsMobileClient(context, activity.appConfig.configurations.getURL_WCF(), activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
			success = smsClient.sendSmsTicket(typeId, recordId, key, option, input, index);			
			
			publishProgress(new Integer[]{100});
			attempted = true;
		}
		return attempted;
	}

	@Override
	protected final void onCancelled() {
		activity.progressDialog.dismiss();
		cancel(true);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The alert follows success, not the returned flag, which records only whether a send was
		// attempted.
		onCancelled();
		// check for success/failure
		if (success)
			DeviceUtils.showAlert(Labels.Successful.getValue(), "SMS", context);
		else
			DeviceUtils.showAlert(Labels.Failure.getValue(), "SMS", context);
	}

	@Override
	protected final void onPreExecute() {
		activity.progressDialog.setOnCancelListener((new SmsCancelListener(this)));
		activity.progressDialog.setProgress(0);
		activity.progressDialog.show();
	}

	@Override
	protected final void onProgressUpdate(Object[] progress) {
		activity.progressDialog.setProgress(((Integer[])progress)[0]);
	}
}
