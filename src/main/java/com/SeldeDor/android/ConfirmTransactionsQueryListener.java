/*
 * Starts the transactions report for a chosen date range when its button is clicked, then closes
 * the dialog that asked for it. The click first prepares a non-cancelable spinner progress dialog
 * on the shared Activities object. It then launches TransactionsReportTask with that object, the
 * two dates, the context and the selected index.
 */
package com.SeldeDor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class ConfirmTransactionsQueryListener implements View.OnClickListener{
	/**
	 * <p>Parent Activities Instance.</p><br/>
	 * */
	final Activities activities;
	final String startDate;
	final String endDate;
	/**
	 * <p>Dialog closed after the click.</p><br/>
	 * */
	final AlertDialog dialog;

	ConfirmTransactionsQueryListener(Activities activity, String startDate, String endDate, AlertDialog dialog){
		this.activities = activity;
		this.startDate = startDate;
		this.endDate = endDate;
		this.dialog = dialog;
	}
	
	/**
	 * <p>On Click Event: starts the report task.</p><br/>
	 * @param v The clicked View.
	 * */
	@Override
	public final void onClick(View v) {
		
		// Any exception while building the progress dialog or starting the task is swallowed, so
		// the asking dialog is still cancelled below.
		try {
			// Kept on the shared activities object rather than in a local, where the task built
			// from that object can reach it.
			activities.progressDialog2 = new ProgressDialog(activities.context);
			activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activities.progressDialog2.setMessage(Labels.Processing.getValue()); 
			activities.progressDialog2.setCancelable(false); 
			activities.progressDialog2.setMax(150);	     	   	     
			new TransactionsReportTask(activities, startDate, endDate, activities.context, activities.selectedIndex).execute();
		} catch (Exception e) {
		
		}
		dialog.cancel();
		
	}
	
	
}
