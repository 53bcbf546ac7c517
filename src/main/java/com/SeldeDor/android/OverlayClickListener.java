/*
 * Base click handler: hides the secondary menu bar and the keyboard, ignoring any exception.
 * Subclasses call it first, then add their own action.
 */
package com.SeldeDor.android;

import android.view.View;

// overlay
public class OverlayClickListener implements View.OnClickListener {
	final MenuBarActivity activity;
	
	public OverlayClickListener(final MenuBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			activity.menuBarSecondary.setVisibility(View.GONE);
			activity.hideKeyboard();
		}
		catch (Exception ex){ }
	}
}
