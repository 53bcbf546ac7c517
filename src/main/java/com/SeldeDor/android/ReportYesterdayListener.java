/*
 * Click handler that asks for a report for yesterday only. It formats the day before today as
 * yyyy-MM-dd for both ends of the range, prepares the shared progressDialog2, and routes
 * transaction reports through the product-type dialog while every other wcfMethod starts a
 * ReportTask directly.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class ReportYesterdayListener extends OverlayClickListener {

	final Activities activities;

	ReportYesterdayListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v){
		super.onClick(v);
		final Calendar yesterday = Calendar.getInstance();
		// Subtracting one day rolls across month and year ends, so on 1 January the date becomes
		// 31 December of the previous year.
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		final String starDate = sdf.format(yesterday.getTime());
		// Start and end both come from the same shifted instant, so the range always covers a
		// single day.
		final String endDate = sdf.format(yesterday.getTime());
		// The dialog is only built here. ReportTask or showReportProductTypeDialog is expected to show it.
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
