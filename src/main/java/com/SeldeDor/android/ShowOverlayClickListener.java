package com.SeldeDor.android;

import android.view.View;

// overlay push
final class ShowOverlayClickListener extends OverlayClickListener {
	/**
	 * Opens the secondary menu bar after the base listener has closed it and hidden the keyboard.
	 */
	final MenuBarActivity activity;
	
	ShowOverlayClickListener(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activity.menuBarSecondary.setVisibility(View.VISIBLE);
	}
}
