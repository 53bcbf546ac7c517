/*
 * Runs the login request in the background, then on the main thread parses the JSON reply into the
 * shared DeviceUtils.labelsResponse. onPreExecute shows the progress dialog built by
 * LoginClickListener. doInBackground builds a service client from the checker's configuration,
 * sends the device MAC address, the two field texts and currentBrands, and stores the reply in
 * activity.jsonResponse. onPostExecute reads that reply: on success with sale permission it keeps
 * the credentials and starts NavigationTask, which reuses the same progress dialog; otherwise it
 * dismisses the dialog and shows a toast.
 */
package com.SeldeDor.android;

import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.google.gson.Gson;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.MapsItems.BalanceBrands;
import com.lordevex.wsMobile.requests.GetInformationRequest;
import com.lordevex.wsMobile.responses.Label;
import com.lordevex.wsMobile.responses.LabelsResponse;
import com.lordevex.wsMobile.responses.ResponseCode;

import java.util.Arrays;

public final class LoginTask extends AsyncTask {
	final MainActivity activity;
	
	public LoginTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	/* Request for Login Call's To WCF */
	@Override
	public final Object doInBackground(Object[] params) {		
		// A new client is built on each run from the three configured URLs.
		activity.serviceClient = new  WsMobileClient(activity.appContext,
				activity.checker.configurations.getURL_WCF(), 
				activity.checker.configurations.getURL_HOST(),
				activity.checker.configurations.getURL_REST());
		
		String macAdd = DeviceUtils.getMacAddress(activity.appContext);
		// With no MAC address no request is made and jsonResponse is left as it was; if that is
		// null, onPostExecute shows the connection error.
		if(Labels.Empty.getValue().equals(macAdd)){
			publishProgress(new Integer[] {100});
			return true;
		}
		// The values 30, 60 and 100 reach onProgressUpdate, which sets them on the progress
		// dialog.
		publishProgress(new Integer[] {30});  
		
		GetInformationRequest requestParameters = new GetInformationRequest();
		requestParameters.setMacAddress(macAdd);
		requestParameters.setUser(activity.userField.getText().toString());
		requestParameters.setPassword(activity.passwordField.getText().toString());
		// currentBrands stays null if no "current.brands" item came back at startup.
		requestParameters.setBrands(activity.currentBrands);
		
		publishProgress(new Integer[] {60});  			
		
		// If this leaves jsonResponse null, onPostExecute shows the connection error toast.
		activity.jsonResponse = activity.serviceClient.getInformation(requestParameters);
		
		publishProgress(new Integer[] {100});
		return true;
	}
	
	@Override
	public final void onPreExecute(){
		// Ties the dialog's cancel to this task instance; NavigationTask later replaces this
		// listener with its own.
		activity.progressDialog.setOnCancelListener(new LoginCancelListener(this));
		activity.progressDialog.setProgress(0);
		activity.progressDialog.show();
	}
	
	@Override
	public final void onCancelled() {
		// Also called directly from onPostExecute on every failure path, where it dismisses the
		// progress dialog before the toast.
		activity.progressDialog.dismiss();
		cancel(true);
	}
	
	@Override
	public final void onProgressUpdate(Object[] values) {
		// The Integer[] handed to publishProgress arrives as the varargs array itself, so the cast
		// holds and element 0 is the progress value.
		activity.progressDialog.setProgress(((Integer[]) values)[0]);
	}
	
	@Override
	public final void onPostExecute(Object result) {
		// Null here means either no reply came back or the request was skipped for lack of a MAC
		// address.
		if(activity.jsonResponse != null){
			try{
				DeviceUtils.labelsResponse = new LabelsResponse();
				
				com.lordevex.wsMobile.responses.Error[] parsed;			
				// Errors holds a JSON array in string form, which Gson decodes into Error objects.
				parsed = new Gson().fromJson(activity.jsonResponse.getString("Errors"), com.lordevex.wsMobile.responses.Error[].class);
				DeviceUtils.labelsResponse.errors = Arrays.asList(parsed);
				// Success requires the first error entry to have code "00"; an empty Errors array
				// throws here and falls into the catch, which shows the internal error.
				if(DeviceUtils.labelsResponse.errors.size() <= 1 && DeviceUtils.labelsResponse.errors.get(0).getErrorCode().equals("00")){
					// Everything read from here on goes into the shared labelsResponse that later
					// tasks read; NavigationTask, for example, sends its clientId.
					DeviceUtils.labelsResponse.ttId 			= activity.jsonResponse.getInt("TT_ID");
					DeviceUtils.labelsResponse.parentId 		= activity.jsonResponse.getInt("Parent_ID");
					DeviceUtils.labelsResponse.beOwnerId 		= activity.jsonResponse.getInt("BE_Owner_ID");
					DeviceUtils.labelsResponse.beActive 		= activity.jsonResponse.getBoolean("BE_Active");
					DeviceUtils.labelsResponse.currencyId 		= activity.jsonResponse.getInt("Currency_ID");
					DeviceUtils.labelsResponse.contactId 		= activity.jsonResponse.getInt("Contact_ID");
					DeviceUtils.labelsResponse.contactActive 	= activity.jsonResponse.getBoolean("Contact_Active");
					
					DeviceUtils.labelsResponse.templateId 		= activity.jsonResponse.getInt("Template_ID");
					DeviceUtils.labelsResponse.languageId 		= activity.jsonResponse.getInt("Language_ID");
					DeviceUtils.labelsResponse.userName 		= activity.jsonResponse.getString("User_Name");
					DeviceUtils.labelsResponse.userEmail 		= activity.jsonResponse.getString("User_Email");
					// Later overwritten by "Cash", so after parsing this field holds the Cash
					// value; the sale check below reads User_Active from the response.
					DeviceUtils.labelsResponse.userActiveOrCash 		= activity.jsonResponse.getBoolean("User_Active");
					
					DeviceUtils.labelsResponse.clientId 		= activity.jsonResponse.getInt("Client_ID");
					DeviceUtils.labelsResponse.clientAlias 		= activity.jsonResponse.getString("Client_Alias");
					DeviceUtils.labelsResponse.clientActive 	= activity.jsonResponse.getBoolean("Client_Active");
					
					DeviceUtils.labelsResponse.scheduleTimeStart 		= activity.jsonResponse.getString("Schedule_Time_Start");
					DeviceUtils.labelsResponse.scheduleTimeEnd 		  	= activity.jsonResponse.getString("Schedule_Time_End");
					DeviceUtils.labelsResponse.serverDateTime 			= activity.jsonResponse.getString("Server_Date_Time");
					DeviceUtils.labelsResponse.tzIsoNotation 			= activity.jsonResponse.getString("TZ_ISO_Notation");
					DeviceUtils.labelsResponse.serverTzIsoNotation 		= activity.jsonResponse.getString("Server_TZ_ISO_Notation");
					
					// Every key read here must be present with the right type, or a JSONException
					// skips to the catch, which shows the internal error.
					DeviceUtils.labelsResponse.clcSale		 			= activity.jsonResponse.getInt("CLC_Sale");
					DeviceUtils.labelsResponse.credit		 			= activity.jsonResponse.getBoolean("Credit");
					DeviceUtils.labelsResponse.userActiveOrCash 				= activity.jsonResponse.getBoolean("Cash");
					
					DeviceUtils.labelsResponse.btId		 		= activity.jsonResponse.getInt("BT_ID");
					
					Label[] labels;			
					// Labels, Error_Codes and Clients_Balance_By_Brand are also JSON arrays in
					// string form, decoded the same way.
					labels = new Gson().fromJson(activity.jsonResponse.getString("Labels"), Label[].class);
					DeviceUtils.labelsResponse.labels = Arrays.asList(labels);
					
					ResponseCode[] rCodes;			
					rCodes = new Gson().fromJson(activity.jsonResponse.getString("Error_Codes"), ResponseCode[].class);
					DeviceUtils.labelsResponse.errorCodes = Arrays.asList(rCodes);
					
					BalanceBrands[] brands;			
					brands = new Gson().fromJson(activity.jsonResponse.getString("Clients_Balance_By_Brand"), BalanceBrands[].class);
					DeviceUtils.labelsResponse.clientsBalanceByBrand = Arrays.asList(brands);
					
					// Selling is allowed only when CLC_Sale is 1, the user is active and eitherTrue
					// holds for Credit and the value read from Cash.
					if(DeviceUtils.labelsResponse.clcSale == 1 && activity.jsonResponse.getBoolean("User_Active") && MainActivity.eitherTrue(DeviceUtils.labelsResponse.credit, DeviceUtils.labelsResponse.userActiveOrCash)){
						// The field texts are kept as currentLogin and currentPassword, then cleared
						// so the next login starts empty.
						DeviceUtils.currentLogin = activity.userField.getText().toString();
						DeviceUtils.currentPassword = activity.passwordField.getText().toString();
						activity.userField.setText(Labels.Empty.getValue());
						activity.passwordField.setText(Labels.Empty.getValue());
						activity.userField.requestFocus();
						// Clearing the reply means a later run that skips the request finds null
						// and shows the connection error instead of reusing this reply.
						activity.jsonResponse = null;

						// NavigationTask takes over the still-shown progress dialog and dismisses
						// it when it finishes.
						NavigationTask navigationTask = new NavigationTask(activity);
						navigationTask.execute();
					}else{
						// For example, a CLC_Sale of 0 lands here whatever User_Active, Credit and
						// Cash hold.
						onCancelled();
						DeviceUtils.showToast(Labels.Error_Login_01.getValue(), activity.appContext);
					}
					
				}else{
					// Reached when Errors has more than one entry or the first code is not "00";
					// the first entry's description is shown in either case.
					onCancelled();	
					DeviceUtils.showToast(DeviceUtils.labelsResponse.errors.get(0).getErrorDescription(), activity.appContext);
				}
			}catch(Exception e){
				// Parsing failures, missing or mistyped keys and an empty Errors array all end
				// here.
				onCancelled();
				DeviceUtils.showToast(Labels.Internal_Error.getValue(), activity.appContext);
			}
		}else{
			// Null reply: the progress dialog is dismissed and the connection error shown.
			onCancelled();	
			DeviceUtils.showToast(Labels.Error_Connection.getValue(), activity.appContext);
		}
	}
}
