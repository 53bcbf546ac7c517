/*
 * Calls the base overlay touch handling for every event and reports the event as not consumed, so
 * the view's own touch handling still runs.
 */
package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener extends OverlayTouchListener {
    final Activities activity;
    ScrollTouchListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        return false;
    }
}
