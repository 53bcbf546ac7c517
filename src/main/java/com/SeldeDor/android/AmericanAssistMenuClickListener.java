/*
 * Runs the superclass click handler, then shows the content flipper and opens the other-services
 * page. It then clears the American Assist form so each visit starts empty.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class AmericanAssistMenuClickListener 
	extends OverlayClickListener {
	final Activities activities;

	AmericanAssistMenuClickListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onClick(final View v) {
		super.onClick(v);
		this.activities.contentFlipper.setVisibility(View.VISIBLE);
		// The child shown is one past the last index of the otros_servicios id in ids. If the id
		// is missing, the index is -1 and child 0 is shown.
		this.activities.contentFlipper.setDisplayedChild(Arrays.asList(this.activities.appConfig.ids)
				.lastIndexOf(this.activities.resourceIds.get("otros_servicios")) + 1);
		
		Activities.resetAmericanAssistForm(this.activities);
	}
}
