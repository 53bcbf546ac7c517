/*
 * Click handler that asks for a report covering one month back up to today. It formats both ends
 * as yyyy-MM-dd, prepares the shared progressDialog2, and either opens the product-type dialog for
 * transaction reports or starts a ReportTask directly for every other wcfMethod.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class ReportLastMonthListener extends OverlayClickListener {

	final Activities activities;

	ReportLastMonthListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v){
		super.onClick(v);
		final Calendar lastMonth = Calendar.getInstance();
		// Calendar clamps to the last valid day, so on 31 March the start becomes 28 or 29
		// February and on 15 March it becomes 15 February.
		lastMonth.add(Calendar.MONTH, -1);
		// The pattern gives zero-padded strings such as 2-digit months and days, which the report
		// task receives as plain text.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		final String starDate = sdf.format(lastMonth.getTime());
		// The range ends today; moving lastMonth forward again would keep its clamped day.
		final String endDate = sdf.format(Calendar.getInstance().getTime());
		// The dialog is only built here. ReportTask or showReportProductTypeDialog is expected to show it.
		this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
		this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
		this.activities.progressDialog2.setCancelable(false);
		this.activities.progressDialog2.setMax(150);

		// Only getTransactionsReport goes through the product-type dialog first, passing it the
		// two dates; every other method uses the ReportTask constructor without a selected index.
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
