/*
 * Button handler that runs a report for the start and end dates it was created with, using the
 * current wcfMethod and selectedIndex, and then closes the shared alertDialog.
 */
package com.SeldeDor.android;

import android.view.View;

final class ConfirmQueryListener implements View.OnClickListener {

	final Activities activities;
	final String endDate;
	final String startDate;
	
	ConfirmQueryListener(final Activities activities, final String startDate, final String endDate){
		this.activities = activities;
		this.startDate = startDate;	
		this.endDate = endDate;
	}
	
	@Override
	public final void onClick(final View v) {
		// Any exception thrown while creating or starting the task is swallowed, so the dialog
		// below is cancelled on every path.
		try {
			final ReportTask task = new ReportTask(this.activities, this.startDate,
					this.endDate, this.activities.wcfMethod, this.activities.context,
					this.activities.selectedIndex);
			task.execute();
		} catch (Exception e) {
		}
		this.activities.alertDialog.cancel();	
	}
}
