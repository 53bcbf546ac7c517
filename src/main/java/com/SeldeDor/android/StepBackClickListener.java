/*
 * Stores stepBack as the activity's current step name and invokes it through
 * Activities.invokeStep, without first calling the base overlay onClick.
 */
package com.SeldeDor.android;

import android.view.View;

final class StepBackClickListener extends OverlayClickListener {
    final Activities activity;
    StepBackClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.bonitaStepName = "stepBack";
        Activities.invokeStep(this.activity, this.activity.bonitaStepName);
    }
}
