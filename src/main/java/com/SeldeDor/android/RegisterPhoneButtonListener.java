/*
 * Runs the parent overlay click handling and then asks Activities to run "stepRegisterPhone". It
 * leaves the shared Bonita step name unchanged.
 */
package com.SeldeDor.android;

import android.view.View;

final class RegisterPhoneButtonListener extends OverlayClickListener {
    
    final Activities activities;
    
    RegisterPhoneButtonListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        Activities.invokeStep(this.activities, "stepRegisterPhone");
    }
}
