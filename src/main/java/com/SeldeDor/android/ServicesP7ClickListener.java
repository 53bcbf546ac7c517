/*
 * Click listener that passes the tapped view to activity.onSPClick once OverlayClickListener's own
 * onClick has run for it.
 */
package com.SeldeDor.android;

import android.view.View;

final class ServicesP7ClickListener extends OverlayClickListener {
    final Activities activity;
    ServicesP7ClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        this.activity.onSPClick(v);
    }
}
