package com.SeldeDor.android;

import android.view.View;

/**
 * Runs the overlay click handling first, then updates the ACE insurance only when the TAE spinner
 * holds a real selection.
 */
final class AceToggleClickListener extends OverlayClickListener {
	final Activities activities;

	AceToggleClickListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		// The ACE insurance is updated only when the selected item differs from the item at position 0,
		// the placeholder.
		if (!this.activities.taeValuesSpn.getItemAtPosition(0)
				.equals(this.activities.taeValuesSpn.getSelectedItem())) {
			Activities.updateAceInsurance(this.activities);
		}
	}
}
