/*
 * After the base overlay handling hides the secondary menu bar and the keyboard, asks the activity
 * to show its main menu.
 */
package com.SeldeDor.android;

import android.view.View;

final class ShowMenuClickListener extends OverlayClickListener {
	final MenuBarActivity activity;
	
	ShowMenuClickListener(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activity.showMainMenu();
	}
}
