/*
 * Empties the report panel after the parent overlay click handling has run. It switches the panel
 * mode off, gives the report list an empty adapter and shows the report header again.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

final class ClearReportClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    ClearReportClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        
        Activities.applyReportPanelMode(this.activities, false);
        // The empty list and empty map leave the report list with no rows.
        final ReportAdapter emptyAdapter = new ReportAdapter(this.activities.context, new ArrayList(), new HashMap(), this.activities.resourceIds);
        this.activities.reportList.setAdapter(emptyAdapter);
        // The header comes back here, while the report-opening listeners hide it.
        this.activities.reportHeaderLayout.setVisibility(View.VISIBLE);
    }
}
