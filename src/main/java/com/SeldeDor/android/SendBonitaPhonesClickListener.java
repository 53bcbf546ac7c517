package com.SeldeDor.android;

import android.view.View;

/**
 * Sends the listed Bonita phones without calling the overlay click handling in the parent class.
 */
final class SendBonitaPhonesClickListener extends OverlayClickListener {
    
    /**
     * The same instance is also handed to the parent constructor and is used for the static send
     * call.
     */
    final Activities activities;
    
    SendBonitaPhonesClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        // Unlike its sibling listeners, this one never calls super.onClick.
        Activities.sendBonitaPhones(this.activities);
    }
}
