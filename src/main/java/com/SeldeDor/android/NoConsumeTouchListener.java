/*
 * Passes each touch to the parent overlay touch handling and then always returns false.
 */
package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

final class NoConsumeTouchListener extends OverlayTouchListener {
    
    final Activities activities;
    
    NoConsumeTouchListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        super.onTouch(v, event);
        // Returning false tells Android the event was not consumed, so other handlers still
        // receive it.
        return false;
    }
}
