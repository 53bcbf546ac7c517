/*
 * Spinner listener that turns the selected position into a key from a SparseArray and stores it as
 * the activity's selectedIndex.
 */
package com.SeldeDor.android;

import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

final class SparseKeySelectionListener extends SpinnerSelectionListener2 {

	final Activities activities;
	final SparseArray keys;
	
	SparseKeySelectionListener(final Activities activities, final SparseArray keys){
		super(activities);
		this.activities = activities;
		this.keys = keys;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		super.onItemSelected(parent, view, position, id);
		// The item text is computed and discarded, so this line has no effect on the result.
		parent.getItemAtPosition(position).toString();
		// The spinner's items must be in the same order as the SparseArray's ascending keys; with
		// keys 3, 7 and 9, position 1 stores 7.
		this.activities.selectedIndex = this.keys.keyAt(position);
	}


	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
		super.onNothingSelected(parent);
	}
}
