/*
 * On a click, runs the parent overlay click handling and then asks Activities to run the step
 * named "stepAddBalance".
 */
package com.SeldeDor.android;

import android.view.View;

final class AddBalanceClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    AddBalanceClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        Activities.invokeStep(this.activities, "stepAddBalance");
    }
}
