/*
 * Shows the content flipper at the page one past the last index of the otros_servicios id. Unlike
 * the other two listeners that open this page, it resets no form.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class OtherServicesViewListener extends OverlayClickListener {
	final Activities activities;

	OtherServicesViewListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onClick(final View v) {
		super.onClick(v);
		this.activities.contentFlipper.setVisibility(View.VISIBLE);
		// A missing id gives an index of -1, so child 0 is shown.
		this.activities.contentFlipper.setDisplayedChild(Arrays.asList(this.activities.appConfig.ids)
				.lastIndexOf(this.activities.resourceIds.get("otros_servicios")) + 1);
	}
}
