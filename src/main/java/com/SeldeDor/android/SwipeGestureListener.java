/*
 * Gesture listener that holds a flipper and a context. onFling only defers to
 * SimpleOnGestureListener, which returns false, so flings are not consumed and this code never
 * changes the flipper's page.
 */
package com.SeldeDor.android;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private ViewFlipper flipper;
        private Context context;
        final MenuBarActivity activity;

        public SwipeGestureListener(MenuBarActivity menuBarActivity, Context context, ViewFlipper flipper) {
            super();
            activity = menuBarActivity;
            this.flipper = flipper;
            this.context = context;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
