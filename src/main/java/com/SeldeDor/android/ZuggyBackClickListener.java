/*
 * Returns the Zuggy section to its navigator by running the base overlay click handling and then
 * activity.setupZuggyNavigator.
 */
package com.SeldeDor.android;

import android.view.View;

final class ZuggyBackClickListener extends OverlayClickListener{
    final Activities activity;
    ZuggyBackClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        this.activity.setupZuggyNavigator();
    }
}
