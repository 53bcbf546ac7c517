/*
 * Puts the Todito form into new mode. It sets pendingStatus to N, hides the type options, applies
 * the mode with that status and sets toditoVisible to true. ToditoSubmitListener later reads N to
 * choose its checks.
 */
package com.SeldeDor.android;

import android.view.View;

final class NewTypeClickListener extends OverlayClickListener {
	final Activities activities;

	NewTypeClickListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		this.activities.pendingStatus = "N";
		Activities.setToditoOptionsVisible(this.activities, false);
		Activities.setToditoMode(this.activities, true, this.activities.pendingStatus);
		this.activities.toditoVisible = true;
	}
}
