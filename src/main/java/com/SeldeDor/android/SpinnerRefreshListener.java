/*
 * Refreshes the CAIC summary on every spinner selection. Clearing the selection does nothing.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerRefreshListener implements AdapterView.OnItemSelectedListener {
    
    final Activities activities;
    
    SpinnerRefreshListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> av, final View v, final int position, final long l) {
        Activities.updateCaicSummary(this.activities);
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> av) {
        // Do nothing.
    }
}
