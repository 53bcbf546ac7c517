/*
 * Runs the base overlay touch handling, then returns false so the event is not consumed and the
 * touched view still processes it.
 */
package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener extends OverlayTouchListener {
    final Activities activity;
    PassThroughTouchListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        return false;
    }
}
