/*
 * Hides the secondary menu bar on every focus change. Gaining focus also hides the main menu bar,
 * while losing it shows that bar again and hides the keyboard.
 */
package com.SeldeDor.android;

import android.view.View;

public class OverlayFocusListener implements View.OnFocusChangeListener {
	final MenuBarActivity activity;
	
	public OverlayFocusListener(final MenuBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.menuBarSecondary.setVisibility(View.GONE);
		if (hasFocus) {
			activity.menuBar.setVisibility(View.GONE);
		}
		else {
			activity.menuBar.setVisibility(View.VISIBLE);
			activity.hideKeyboard();
		}
	}
}
