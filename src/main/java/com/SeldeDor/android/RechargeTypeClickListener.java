/*
 * Puts the Todito form into recharge mode. It sets pendingStatus to R, hides the type options,
 * applies the mode with that status and sets toditoVisible to false. ToditoSubmitListener reads R
 * to require the card checks.
 */
package com.SeldeDor.android;

import android.view.View;

final class RechargeTypeClickListener extends OverlayClickListener {
	final Activities activities;

	RechargeTypeClickListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		this.activities.pendingStatus = "R";
		Activities.setToditoOptionsVisible(this.activities, false);
		Activities.setToditoMode(this.activities, true, this.activities.pendingStatus);
		this.activities.toditoVisible = false;
	}
}
