/*
 * Opens today's report after the parent overlay click handling. It switches the report panel on,
 * sets getReportToday as the method and hides the range buttons. It stores a spinner progress
 * dialog, asks for a product type with today as both the start and end date, and finally sets and
 * hides the header.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.WCF_methods;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class TodayReportClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    TodayReportClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        
        Activities.applyReportPanelMode(this.activities, true);
        this.activities.wcfMethod = WCF_methods.getReportToday;
        Activities.setReportRangeButtonsVisible(this.activities, false);
        // The dialog is set up in the shared field here but is not shown.
        this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
        this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
        this.activities.progressDialog2.setCancelable(false);
        this.activities.progressDialog2.setMax(150);
        final Calendar c = Calendar.getInstance();
        // The pattern gives a four-digit year, then a two-digit month and day joined by dashes,
        // taken from the device clock.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String date = dateFormat.format(c.getTime());
        
        // Unlike the current-balance report, no task starts here. The product type dialog is shown
        // with the same date for both ends, so the range is a single day.
        Activities.showReportProductTypeDialog(this.activities, date, date);
        this.activities.reportHeaderTxt.setText(Labels.TodayReport.getValue().toUpperCase());
        this.activities.reportHeaderLayout.setVisibility(View.GONE);
    }
}
