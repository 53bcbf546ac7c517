package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

/**
 * Runs the base touch handling, then returns false so the spinner still gets the event.
 */
final class TeleviaValuesTouchListener extends OverlayTouchListener {
    final Activities activity;
    TeleviaValuesTouchListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The base result is ignored, and the event is always left unconsumed.
        super.onTouch(v, event);
        return false;
    }
}
