/*
 * Validates the login fields on click, showing a message for an empty user and then for an empty
 * password. When both hold text it builds a fresh non-cancelable spinner progress dialog on the
 * activity. It then starts a new LoginTask, which shows and updates that dialog.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class LoginClickListener implements View.OnClickListener {
	final StartupTask task;
	
	LoginClickListener(StartupTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(View v) {
		try{
			// The user field is checked first, so with both fields empty only the user message
			// appears.
			if(task.activity.userField.getText().toString().isEmpty()){
				task.activity.showMessage(Labels.Validator_Check_Login_User.getValue());	
			}else if (task.activity.passwordField.getText().toString().isEmpty()){	
				task.activity.showMessage(Labels.Validator_Check_Login_Pass.getValue());
			}else if(!task.activity.userField.getText().toString().isEmpty() || !task.activity.passwordField.getText().toString().isEmpty()){	
				task.activity.progressDialog = new ProgressDialog(task.activity.appContext);
				task.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				task.activity.progressDialog.setMessage(Labels.Processing.getValue());
				task.activity.progressDialog.setCancelable(false);
				task.activity.progressDialog.setMax(150);
				task.activity.requestTask = new LoginTask(task.activity);
				task.activity.requestTask.execute();
			}
		}catch(Exception e){
			// Any exception while reading the fields or starting the task shows the generic
			// internal error.
			task.activity.showMessage(Labels.Internal_Error.getValue());
		}
	}
}
