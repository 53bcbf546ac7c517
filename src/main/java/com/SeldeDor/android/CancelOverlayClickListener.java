/*
 * On click, runs the base overlay handling, hides the secondary menu bar, then triggers the
 * activity's back action as if back were pressed.
 */
package com.SeldeDor.android;

import android.view.View;

final class CancelOverlayClickListener extends OverlayClickListener {
	final MenuBarActivity activity;
	
	CancelOverlayClickListener(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activity.menuBarSecondary.setVisibility(View.GONE);
		
		activity.onBackPressed();
	}
}
