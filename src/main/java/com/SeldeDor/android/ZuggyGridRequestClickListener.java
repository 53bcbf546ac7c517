package com.SeldeDor.android;

import android.view.View;

import com.lordevex.wsMobile.requests.zuggyRequest;

/**
 * The Zuggy request button as set when the sale form opens from the product grid: the same flow
 * as ZuggyRequestClickListener. Validate, build the request, and send only if it is
 * non-null.
 */
final class ZuggyGridRequestClickListener extends OverlayClickListener {
    final Activities activity;
    ZuggyGridRequestClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        // A failed validation stops here, before any request is built.
        if(Activities.validateZuggyForm(this.activity)) {
            zuggyRequest request = Activities.buildZuggyRequest(this.activity);
            // On a null request nothing is sent and no task starts.
            if (request != null) {
                // The task gets the request, the activity's next button and the name "Zuggy".
                ActivityRequestTask requestTask = new ActivityRequestTask(this.activity, request, this.activity.nextButton, "Zuggy", true);
                requestTask.execute();
            }
        }
    }
}
