package com.SeldeDor.android;

import android.view.View;

import com.lordevex.wsMobile.requests.zuggyRequest;

/**
 * Same flow as the Zuggy request button: validate, build the request, and send only if it is
 * non-null.
 */
final class ZuggyRequestClickListener2 extends OverlayClickListener {
    final Activities activity;
    ZuggyRequestClickListener2(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        if(Activities.validateZuggyForm(this.activity)) {
            zuggyRequest request = Activities.buildZuggyRequest(this.activity);
            if (request != null) {
                ActivityRequestTask requestTask = new ActivityRequestTask(this.activity, request, this.activity.nextButton, "Zuggy", true);
                requestTask.execute();
            }
        }
    }
}
