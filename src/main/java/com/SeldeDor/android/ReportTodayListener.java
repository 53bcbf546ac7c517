/*
 * Click handler that asks for a report for today only. It formats today as yyyy-MM-dd for both
 * ends of the range, prepares the shared progressDialog2, and routes transaction reports through
 * the product-type dialog while every other wcfMethod starts a ReportTask directly.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class ReportTodayListener extends OverlayClickListener {

	final Activities activities;

	ReportTodayListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v){
		super.onClick(v);
		final Calendar today = Calendar.getInstance();
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Both dates come from the same Calendar instant, so they are equal even when the click
		// happens just before midnight.
		final String starDate = sdf.format(today.getTime());
		final String endDate = sdf.format(today.getTime());
		// The dialog is only built here. ReportTask or showReportProductTypeDialog is expected to show it,
		// because it is never shown in this method.
		this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
		this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
		this.activities.progressDialog2.setCancelable(false);
		this.activities.progressDialog2.setMax(150);

		// Only getTransactionsReport goes through the product-type dialog first; other methods
		// call the ReportTask constructor that takes no selected index.
		switch (this.activities.wcfMethod) {
		case getTransactionsReport:
			Activities.showReportProductTypeDialog(this.activities, starDate, endDate);
			break;
		default:
			final ReportTask task = new ReportTask(this.activities, starDate, endDate,
					this.activities.wcfMethod, this.activities.context);
			task.execute();
			break;
		}	
	}
	
}
