/*
 * Prepares the report panel for a sales report. It sets getSalesReport as the method, shows the
 * range buttons and sets the header text. No request is sent here.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.WCF_methods;

final class SalesReportClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    SalesReportClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        
        Activities.applyReportPanelMode(this.activities, true);
        this.activities.wcfMethod = WCF_methods.getSalesReport;
        // The range buttons are shown so the user can pick dates, unlike the today and
        // current-balance reports, which hide them.
        Activities.setReportRangeButtonsVisible(this.activities, true);
        this.activities.reportHeaderTxt.setText(Labels.SalesReport.getValue().toUpperCase());
        this.activities.reportHeaderLayout.setVisibility(View.GONE);
    }
}
