/*
 * Hands each touch to the superclass handler and returns false. Android then treats the event as
 * unconsumed and keeps dispatching it.
 */
package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener extends OverlayTouchListener {

	final Activities activities;

	NoOpTouchListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		super.onTouch(view, motionEvent);
		return false;						
	}
}
