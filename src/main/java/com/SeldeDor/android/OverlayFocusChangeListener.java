/*
 * Adds nothing to OverlayFocusListener: focus changes go straight to the base handling of the menu
 * bars and keyboard.
 */
package com.SeldeDor.android;

import android.view.View;

// overlay choice focus
final class OverlayFocusChangeListener extends OverlayFocusListener {
	final MenuBarActivity activity;
	
	OverlayFocusChangeListener(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		super.onFocusChange(v, hasFocus);
	}
}
