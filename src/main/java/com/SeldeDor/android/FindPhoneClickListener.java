/*
 * Records stepFindPhone as the activity's current step name and invokes that step through
 * Activities.invokeStep; the base overlay onClick is not called first.
 */
package com.SeldeDor.android;

import android.view.View;

final class FindPhoneClickListener extends OverlayClickListener {
    final Activities activity;
    FindPhoneClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.bonitaStepName = "stepFindPhone";
        Activities.invokeStep(this.activity, this.activity.bonitaStepName);
    }
}
