package com.SeldeDor.android;

import android.view.View;

/**
 * Runs the overlay click handling first and then reloads the balances.
 */
final class RefreshClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    RefreshClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        Activities.addBonitaPhone(this.activities);
    }
}
