/*
 * Opens the current-balance report for today. After the parent overlay click handling, the report
 * panel is switched on and the method is set to getCurrentBalanceReport. The date-range buttons
 * and the header are hidden, and a spinner progress dialog is stored on the shared activity. A
 * ReportTask is then started with today's date as both the start and the end.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.WCF_methods;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class CurrentBalanceReportClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    CurrentBalanceReportClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        
        Activities.applyReportPanelMode(this.activities, true);
        // The method is stored on the shared activity before the task starts and is also passed to
        // the task.
        this.activities.wcfMethod = WCF_methods.getCurrentBalanceReport;
        // The range buttons are hidden because the date is fixed to today.
        Activities.setReportRangeButtonsVisible(this.activities, false);
        this.activities.reportHeaderTxt.setText(Labels.CurrentBalance.getValue().toUpperCase());
        this.activities.reportHeaderLayout.setVisibility(View.GONE);
        // A new dialog replaces any earlier one in the shared field each time. It is set up but
        // not shown here.
        this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
        this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
        this.activities.progressDialog2.setCancelable(false);
        this.activities.progressDialog2.setMax(150);
        final Calendar c = Calendar.getInstance();
        // The pattern gives a four-digit year, then a two-digit month and day joined by dashes,
        // taken from the device clock in the default time zone.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String date = dateFormat.format(c.getTime());
        // Passing the same date for both ends limits the report to a single day.
        new ReportTask(this.activities, date, date, this.activities.wcfMethod, this.activities.context).execute(new Void[0]);
    }
}
