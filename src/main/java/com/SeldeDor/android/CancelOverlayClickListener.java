package com.SeldeDor.android;

import android.view.View;

/**
 * Hides the secondary menu bar before navigating back, so it is not left visible on the previous
 * screen.
 */
final class CancelOverlayClickListener extends OverlayClickListener {
	final MenuBarActivity activity48;
	
	CancelOverlayClickListener(MenuBarActivity mbactivitya) {
		super(mbactivitya);
		activity48 = mbactivitya;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activity48.menuBarSecondary.setVisibility(View.GONE);
		
		activity48.onBackPressed();
	}
}
