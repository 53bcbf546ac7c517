/*
 * Stores "stepFindPhone" as the current Bonita step on the shared activity and then asks
 * Activities to run that step.
 */
package com.SeldeDor.android;

import android.view.View;

final class FindPhoneClickListener2 implements View.OnClickListener {
    
    final Activities activities;
    
    FindPhoneClickListener2(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activities.bonitaStepName = "stepFindPhone";
        Activities.invokeStep(this.activities, this.activities.bonitaStepName);
    }
}
