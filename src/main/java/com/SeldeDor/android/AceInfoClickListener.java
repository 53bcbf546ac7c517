/*
 * Shows a titled message made of two label values when clicked. Unlike the other overlay listeners
 * here, it does not call the superclass onClick.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class AceInfoClickListener extends OverlayClickListener {
	final Activities activities;

	AceInfoClickListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onClick(View v) {
		this.activities.showTitledMessage(Labels.ACEInfo.getValue(), Labels.ACEInformation.getValue());
	}
}
