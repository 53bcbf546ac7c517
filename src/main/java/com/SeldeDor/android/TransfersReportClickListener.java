package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.WCF_methods;

/**
 * Prepares the report panel for a transfers report. It sets getTransfersReport as the method,
 * shows the range buttons and sets the header text. No request is sent here.
 */
final class TransfersReportClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    TransfersReportClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        
        Activities.applyReportPanelMode(this.activities, true);
        this.activities.wcfMethod = WCF_methods.getTransfersReport;
        // The range buttons are shown so the user can choose the dates that the report covers.
        Activities.setReportRangeButtonsVisible(this.activities, true);
        this.activities.reportHeaderTxt.setText(Labels.TransfersReport.getValue().toUpperCase());
        this.activities.reportHeaderLayout.setVisibility(View.GONE);
    }
}
