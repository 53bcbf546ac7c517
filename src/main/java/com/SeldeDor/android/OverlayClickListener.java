package com.SeldeDor.android;

import android.view.View;

// overlay
public class OverlayClickListener implements View.OnClickListener {
	final MenuBarActivity activity;
	
	public OverlayClickListener(final MenuBarActivity mbactivitya) {
		activity = mbactivitya;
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
