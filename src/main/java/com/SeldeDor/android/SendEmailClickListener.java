package com.SeldeDor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.SeldeDor.android.enumerators.Labels;

final class SendEmailClickListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Instance.</p><br/>
	 * */
	final MenuBarActivity activity;
	/**
	 * <p>Field holding the address to send to.</p><br/>
	 * */
	final EditText text;
	final String subject;
	/**
	 * <p>Send Mail Dialog Instance.</p><br/>
	 * */
	final AlertDialog dialog;
	
	SendEmailClickListener(MenuBarActivity activity, EditText text, String subject, AlertDialog dialog){
		this.activity = activity;
		this.text = text;
		this.subject = subject;
		this.dialog = dialog;
	}
	/**
	 * <p>Starts sending the Email upon Send Click Event.</p><br/>
	 * @param v Send Button View associated to Dialog.
	 * */
	@Override
	public final void onClick(View v) {
		
		try {
			// The dialog is set up here and shown by EmailSendTask.
			activity.progressDialog = new ProgressDialog(activity.context);
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activity.progressDialog.setMessage(Labels.Processing.getValue());
			activity.progressDialog.setCancelable(false); 
			activity.progressDialog.setMax(150);	     	   	     
			// The address is read on click, so text typed after the dialog opened is used.
			new EmailSendTask(activity, text.getText().toString(), subject).execute();
		} catch (Exception e) {
		}
		// The email dialog closes whether or not the task started.
		dialog.cancel();
	}
}
