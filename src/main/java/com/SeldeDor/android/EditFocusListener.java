/*
 * Focus listener for edit fields that hands each focus change straight to OverlayFocusListener,
 * adding nothing.
 */
package com.SeldeDor.android;

import android.view.View;

final class EditFocusListener extends OverlayFocusListener{
	final MenuBarActivity activity;
	EditFocusListener(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		super.onFocusChange(v, hasFocus);
	}
}
