/*
 * Touch listener that lets OverlayTouchListener see each event and then returns false, leaving the
 * event unconsumed for the view's own handling.
 */
package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener2 extends OverlayTouchListener {
    final Activities activity;
    PassThroughTouchListener2(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        return false;
    }
}
