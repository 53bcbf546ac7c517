/*
 * A spinner listener that adds no behaviour of its own: both callbacks only forward to
 * SpinnerSelectionListener2, so a selection, or no selection, is handled exactly as the base class
 * handles it.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

final class NoOpItemSelectedListener extends
						SpinnerSelectionListener2 {

	// Atributos
	final Activities activities;
	
	NoOpItemSelectedListener(Activities argActivities) {
		super(argActivities);
		this.activities = argActivities;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {
		super.onItemSelected(parent, view, position, id);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		super.onNothingSelected(parent);
	}
}
