package com.SeldeDor.android;

import android.view.View;

/**
 * Closes the overlay through the base listener first, then opens the main menu.
 */
final class ShowMenuClickListener extends OverlayClickListener {
	final MenuBarActivity activity47;
	
	ShowMenuClickListener(MenuBarActivity mbactivitya) {
		super(mbactivitya);
		activity47 = mbactivitya;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activity47.showMainMenu();
	}
}
