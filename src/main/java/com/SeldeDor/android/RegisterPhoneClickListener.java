/*
 * Stores "stepRegisterPhone" as the current Bonita step on the shared activity and then asks
 * Activities to run that step.
 */
package com.SeldeDor.android;

import android.view.View;

final class RegisterPhoneClickListener implements View.OnClickListener {
    
    final Activities activities;
    
    RegisterPhoneClickListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activities.bonitaStepName = "stepRegisterPhone";
        Activities.invokeStep(this.activities, this.activities.bonitaStepName);
    }
}
