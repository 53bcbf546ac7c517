package com.SeldeDor.android;

import android.view.View;

// overlay push
final class ShowOverlayClickListener extends OverlayClickListener {
	/**
	 * Opens the secondary menu bar after the base listener has closed it and reset menu state.
	 */
	final MenuBarActivity activity50;
	
	ShowOverlayClickListener(MenuBarActivity mbactivitya) {
		super(mbactivitya);
		activity50 = mbactivitya;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activity50.menuBarSecondary.setVisibility(View.VISIBLE);
	}
}
