package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class OtherServicesClickListener3 extends OverlayClickListener {
	final Activities activities;

	OtherServicesClickListener3(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onClick(final View v) {
		super.onClick(v);
		this.activities.contentFlipper.setVisibility(View.VISIBLE);
		// The flipper child is one past the last index of the page id, so a page id not in ids
		// gives lastIndexOf of -1 and shows child 0.
		this.activities.contentFlipper.setDisplayedChild(Arrays.asList(this.activities.appConfig.ids)
				.lastIndexOf(this.activities.resourceIds.get("otros_servicios")) + 1);
		// Products load only after the page is shown, on every click.
		Activities.resetPoniPinForm(this.activities);
	}
}
