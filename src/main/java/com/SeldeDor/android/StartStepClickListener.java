/*
 * Starts the services flow. It resets and focuses the product spinner, labels the send button
 * Next, turns the services layout mode on and sets servicesMode to 1. This matches what
 * NextStepClickListener does from mode 0, plus the button label and the focus request.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class StartStepClickListener extends OverlayClickListener {
    final Activities activity;
    StartStepClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        this.activity.servicesProductSpn.setSelection(0);
        this.activity.servicesProductSpn.requestFocus();
        this.activity.servicesSendBtn.setText(Labels.Next.getValue());
        this.activity.setServicesLayoutMode(true);
        this.activity.servicesMode = 1;
    }
}
