/*
 * Stores "stepShowRegisteredPhones" as the current Bonita step on the shared activity and then
 * asks Activities to run that step.
 */
package com.SeldeDor.android;

import android.view.View;

final class ShowRegisteredPhonesClickListener implements View.OnClickListener {
    
    final Activities activities;
    
    ShowRegisteredPhonesClickListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activities.bonitaStepName = "stepShowRegisteredPhones";
        Activities.invokeStep(this.activities, this.activities.bonitaStepName);
    }
}
