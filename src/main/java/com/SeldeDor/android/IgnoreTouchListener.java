/*
 * Passes each touch to the superclass handler and then returns false. The event is therefore not
 * consumed, and other handlers for the view still receive it.
 */
package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

final class IgnoreTouchListener extends OverlayTouchListener {
	final Activities activities;

	IgnoreTouchListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		super.onTouch(view, motionEvent);
		return false;
	}
}
