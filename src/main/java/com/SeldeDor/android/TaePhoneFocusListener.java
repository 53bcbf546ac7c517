/*
 * Focus listener that does only what OverlayFocusListener does; it adds no behaviour of its own
 * for the phone field.
 */
package com.SeldeDor.android;

import android.view.View;

final class TaePhoneFocusListener extends OverlayFocusListener {

	final Activities activities;
	
	TaePhoneFocusListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {
		super.onFocusChange(v, hasFocus);
	}
	
}
