package com.SeldeDor.android;

import android.view.View;

/**
 * Runs the overlay click handling first and then adds the entered phone to the Bonita phone list.
 */
final class AddBonitaPhoneClickListener extends OverlayClickListener {
    
    /**
     * The same instance is also handed to the parent constructor and is used for the static add
     * call.
     */
    final Activities activities;
    
    AddBonitaPhoneClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        Activities.addBonitaPhone(this.activities);
    }
}
