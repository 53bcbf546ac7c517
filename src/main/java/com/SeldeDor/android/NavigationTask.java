/*
 * Loads the products to sell in the background, then opens the configured main activity. It reuses
 * the progress dialog that LoginTask left showing, pointing its cancel at this task. The product
 * list goes into DeviceUtils.productsByType, built from the client id and credentials that
 * LoginTask saved. onPostExecute dismisses the dialog and starts configClass for a result, passing
 * the configuration as a string extra.
 */
package com.SeldeDor.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;

public final class NavigationTask extends AsyncTask {
	final MainActivity activity;
	
	public NavigationTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute(){
		activity.progressDialog.setOnCancelListener(new NavigationCancelListener(this));
		activity.progressDialog.setProgress(0);
		activity.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		publishProgress(new Integer[] {0});		

		activity.serviceClient = new  WsMobileClient(activity.appContext,
				activity.checker.configurations.getURL_WCF(), 
				activity.checker.configurations.getURL_HOST(),
				activity.checker.configurations.getURL_REST());
		
		// For one fixed app name the call that also takes credentials and the MAC address is used,
		// and it is skipped when no MAC address is found, leaving productsByType as it was. Every
		// other app name sends only the client id and brands.
		if(activity.checker.configurations.getApp_Name().equals("MrFesa")){
			String macAdd = DeviceUtils.getMacAddress(activity.appContext);
			if(!Labels.Empty.getValue().equals(macAdd)){
				DeviceUtils.productsByType = activity.serviceClient.getProductsToSell2(DeviceUtils.labelsResponse.clientId, activity.currentBrands, DeviceUtils.currentLogin, DeviceUtils.currentPassword, macAdd);
			}
		}else{
			DeviceUtils.productsByType = activity.serviceClient.getProductsToSell(DeviceUtils.labelsResponse.clientId, activity.currentBrands);
		}
		
		publishProgress(new Integer[] {100});
		return true;
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		activity.progressDialog.setProgress(((Integer[]) values)[0]);
	}

	@Override
	protected final void onCancelled() {
		activity.progressDialog.dismiss();
		cancel(true);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The dialog is closed before the next activity starts.
		activity.progressDialog.dismiss();
		cancel(true);
		
		// The client is rebuilt from the same URLs, replacing the one used in doInBackground.
		activity.serviceClient = new  WsMobileClient(activity.appContext,
				activity.checker.configurations.getURL_WCF(), 
				activity.checker.configurations.getURL_HOST(),
				activity.checker.configurations.getURL_REST());
		
		activity.launchIntent = new Intent(activity.appContext, activity.checker.configClass);
		Bundle bundle = new Bundle();  
		// The configuration travels in its toString form under the key "CoreConfigurations", so
		// the receiving activity depends on that string format.
		bundle.putString("CoreConfigurations", activity.checker.configurations.toString());
		activity.launchIntent.putExtras(bundle);
		// Request code 0 marks this launch when its result returns to the activity.
		activity.startActivityForResult(activity.launchIntent, 0);
	}	
}
