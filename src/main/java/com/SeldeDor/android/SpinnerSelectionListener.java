/*
 * Final spinner listener whose two callbacks only hand off to SpinnerSelectionListener2, so it
 * behaves the same as that parent class.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener extends SpinnerSelectionListener2 {
    
    final Activities activities;
    
    SpinnerSelectionListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long l) {
        super.onItemSelected(parent, view, position, l);
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
        super.onNothingSelected(parent);
    }
}
