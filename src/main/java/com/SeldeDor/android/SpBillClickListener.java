package com.SeldeDor.android;

import android.view.View;

/**
 * Forwards the click to onSPClick with the clicked view.
 */
final class SpBillClickListener extends OverlayClickListener {
    final Activities activity;
    SpBillClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        this.activity.onSPClick(v);
    }
}
