/*
 * On each spinner selection, hides the secondary menu bar and the keyboard, ignoring any
 * exception. When the selection is cleared, nothing happens.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
	final MenuBarActivity activity;
	
	public SpinnerSelectionListener2(final MenuBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			activity.menuBarSecondary.setVisibility(View.GONE);
			activity.hideKeyboard();
		}
		catch (Exception ex){ }
	}

	@Override public void onNothingSelected(AdapterView<?> parent) {}
}
