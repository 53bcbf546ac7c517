package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

/**
 * Runs the base touch handling, then returns false so the zoom view still gets the event.
 */
final class ZoomTouchListener extends OverlayTouchListener {
    final Activities activity;
    ZoomTouchListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        return false;
    }
}
