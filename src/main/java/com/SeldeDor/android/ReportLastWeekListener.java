/*
 * Click handler that asks for a report covering the seven days before today up to today. It
 * formats both ends as yyyy-MM-dd, prepares the shared progressDialog2, and routes transaction
 * reports through the product-type dialog while every other wcfMethod starts a ReportTask
 * directly.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class ReportLastWeekListener extends OverlayClickListener {

	final Activities activities;

	ReportLastWeekListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v){
		super.onClick(v);
		final Calendar lastWeek = Calendar.getInstance();
		// Subtracting days rolls across month and year ends; in a non-leap year, 3 March gives 24
		// February.
		lastWeek.add(Calendar.DAY_OF_MONTH, -7);
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		final String starDate = sdf.format(lastWeek.getTime());
		// Adding the seven days back returns the same calendar to today, so the end date is today
		// and the range covers eight dates counting both ends.
		lastWeek.add(Calendar.DAY_OF_MONTH, 7);
		final String endDate = sdf.format(lastWeek.getTime());
		// The dialog is only built here. ReportTask or showReportProductTypeDialog is expected to show it.
		this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
		this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
		this.activities.progressDialog2.setCancelable(false);
		this.activities.progressDialog2.setMax(150);

		// Only getTransactionsReport goes through the product-type dialog with the two dates;
		// every other method starts ReportTask without a selected index.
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
