/*
 * On touch, hides the secondary menu bar and the keyboard, ignoring any exception, and returns
 * false so the touch is not consumed and still reaches the view.
 */
package com.SeldeDor.android;

import android.view.MotionEvent;
import android.view.View;

public class OverlayTouchListener implements View.OnTouchListener {
	final MenuBarActivity activity;
	
	public OverlayTouchListener(final MenuBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		try {
			activity.menuBarSecondary.setVisibility(View.GONE);
			activity.hideKeyboard();
		}
		catch (Exception ex){ }
		
		return false;
	}
}
