/*
 * Fetches the applicative configuration list in the background, then builds the login screen from
 * it. doInBackground stores the list in DeviceUtils.configs. On the main thread, onPostExecute
 * inflates the login layout whose ids the checker holds, binds its views onto the activity, reads
 * currentBrands and wires the submit button to LoginClickListener, which starts LoginTask. When no
 * list is stored it shows a connection error for five seconds, after which ExitRunnable closes the
 * app.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.GetConfigurationsRequest;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;

public final class StartupTask extends AsyncTask {
	final MainActivity activity;
	
	public StartupTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The returned flag reaches onPostExecute as result, which picks its branch from
		// DeviceUtils.configs.
		return fetchConfigurations();
	}
	
	@Override
	protected final void onPreExecute() {
		activity.progressDialog.setOnCancelListener(new StartupCancelListener(this));
		activity.progressDialog.setProgress(0);
		activity.progressDialog.show();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		try {
			if(DeviceUtils.configs != null){
				// The layout id is held in checker.versionCode and the four view ids in
				// buildNumber, flags, timeout and retryCount; an id that doesn't match the layout
				// leaves its view null, and a null versionView makes setText below throw into the
				// catch.
				activity.setContentView(activity.checker.versionCode);				
				
				activity.serviceClient = new  WsMobileClient(activity.appContext,
							activity.checker.configurations.getURL_WCF(), 
							activity.checker.configurations.getURL_HOST(),
							activity.checker.configurations.getURL_REST());
				
				activity.userField = (EditText) activity.findViewById(activity.checker.buildNumber);
				activity.passwordField = (EditText) activity.findViewById(activity.checker.flags);
				activity.submitButton = (Button) activity.findViewById(activity.checker.timeout);
				activity.versionView = (TextView) activity.findViewById(activity.checker.retryCount);			
				
				StringBuilder sb = new StringBuilder();
				
				// For example, a configName of "2.1" shows "v2.1".
				sb.append("v").append(activity.checker.configName); 
				activity.versionView.setText(sb.toString());
				for(GetApplicativeConfigurationsResult item : DeviceUtils.configs){
					// The first item with key "current.brands" sets currentBrands, which later
					// requests send as brands.
					if(item.getApplicative_Key().equals("current.brands")){
						activity.currentBrands = item.getApplicative_Value();
						break;
					}
				}
				activity.submitButton.setOnClickListener(new LoginClickListener(this));		
				
			}else{// connection error: show it, then close the application
				// The app name and version are appended when they can be read; any failure there
				// leaves only the connection error text.
				StringBuilder sb = new StringBuilder();
				sb.append(Labels.Error_Connection.getValue());
				try{
					sb.append(Labels.New_Line.getValue()).append(activity.checker.configurations.getApp_Name()).append(Labels.Blank_Space.getValue()).append("v").append(activity.checker.configName);				
				}catch(Exception e){
				}
				
				ProgressDialog errorDialog = new ProgressDialog(activity.appContext);
				errorDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				errorDialog.setMessage(sb.toString());
				errorDialog.setTitle(Labels.Error.getValue());
				errorDialog.setCancelable(false); 
				// The error dialog can't be cancelled by the user and stays up until ExitRunnable
				// runs after the same 5000 ms.
				errorDialog.setMax(5000);
				errorDialog.show();
				// Created in onPostExecute, which runs on the main thread, so the Handler uses
				// that thread's looper and ExitRunnable runs there.
				new Handler().postDelayed(new ExitRunnable(this), 5000);
			}
		}catch(Exception e) {
			activity.showMessage(Labels.Internal_Error.getValue());
		}
		// Runs in every branch and after the catch, so the startup progress dialog closes once the
		// screen or the error dialog is set up.
		activity.progressDialog.dismiss();
		cancel(true);
	}
	
	@Override
	protected final void onCancelled() {
		activity.progressDialog.dismiss();
		cancel(true);
	}
	
	@Override
	protected final void onProgressUpdate(Object[] values) {
		// The Integer[] given to publishProgress arrives as the varargs array itself; element 0 is
		// the progress value.
		activity.progressDialog.setProgress(((Integer[]) values)[0]);
	}
	
	//Here's where we'll fetch the configuration of our CoreAPI State
	private Boolean fetchConfigurations(){
		try{
			GetConfigurationsRequest getConfigurationsParameters 	= new GetConfigurationsRequest();
			// The request names the configuration by CONFIG_ID from the checker's configurations.
			getConfigurationsParameters.setName(activity.checker.configurations.getCONFIG_ID());
			
			publishProgress(new Integer[] {30});
			
			activity.serviceClient = new  WsMobileClient(activity.appContext,
															activity.checker.configurations.getURL_WCF(), 
															activity.checker.configurations.getURL_HOST(),
															activity.checker.configurations.getURL_REST());
			
			DeviceUtils.configs = activity.serviceClient.getConfigurations(getConfigurationsParameters);
			publishProgress(new Integer[] {100});
		}catch(Exception e){
			// Any exception, including one while building the client, returns false and leaves
			// DeviceUtils.configs as it was.
			return false;
		}
		return true;	
	}
}
