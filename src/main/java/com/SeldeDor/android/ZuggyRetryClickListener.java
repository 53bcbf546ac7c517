package com.SeldeDor.android;

import android.view.View;

import com.lordevex.wsMobile.requests.zuggyRequest;

/**
 * Same flow as the Zuggy request button: validate, build the request, and send only if it is
 * non-null.
 */
final class ZuggyRetryClickListener extends OverlayClickListener {
    final Activities activity;
    ZuggyRetryClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        if(Activities.validateZuggyForm(this.activity)) {
            zuggyRequest tagRequest = Activities.buildZuggyRequest(this.activity);
            if (tagRequest != null) {
                ActivityRequestTask requestTask = new ActivityRequestTask(this.activity, tagRequest, this.activity.nextButton, "Zuggy", true);
                requestTask.execute();
            }
        }
    }
}
