/*
 * Opens the Todito page at one past the last index of the todito_card id and clears the form. It
 * shows the recharge and new type options and leaves the mode off until NewTypeClickListener or
 * RechargeTypeClickListener picks one.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class ToditoCardClickListener 
		extends OverlayClickListener {	
	final Activities activities;

	ToditoCardClickListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onClick(final View v) {
		super.onClick(v);

		this.activities.contentFlipper.setVisibility(View.VISIBLE);
		this.activities.contentFlipper.setDisplayedChild(Arrays.asList(this.activities.appConfig.ids)
				.lastIndexOf(this.activities.resourceIds.get("todito_card")) + 1);
		Activities.resetToditoForm(this.activities);
		Activities.setToditoOptionsVisible(this.activities, true);
		// pendingStatus is not reset here, so the status from the last type choice is passed
		// along.
		Activities.setToditoMode(this.activities, false, this.activities.pendingStatus);
	}
}
