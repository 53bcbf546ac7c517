/*
 * Sends a Zuggy sale request on click. The form must validate and the built request must be
 * non-null; only then is an ActivityRequestTask created and executed.
 */
package com.SeldeDor.android;

import android.view.View;

import com.lordevex.wsMobile.requests.zuggyRequest;

final class ZuggyRequestClickListener extends OverlayClickListener {
    final Activities activity;
    ZuggyRequestClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        if(Activities.validateZuggyForm(this.activity)) {
            zuggyRequest request = Activities.buildZuggyRequest(this.activity);
            // A null request ends the click silently; no message is shown here.
            if (request != null) {
                // Runs asynchronously. The next button and the "Zuggy" label are handed to the
                // task.
                ActivityRequestTask requestTask = new ActivityRequestTask(this.activity, request, this.activity.nextButton, "Zuggy", true);
                requestTask.execute();
            }
        }
    }
}
