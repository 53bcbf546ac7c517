/*
 * Opens the Zuggy screen from the easy-access menu. It shows the content flipper, selects the
 * Zuggy child, hides the title, sets up the Zuggy navigator, and shows its easy-access layout in
 * place of the scroll view.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class ZuggyButtonClickListener extends OverlayClickListener {

	// Atributos
	final Activities activities;

	ZuggyButtonClickListener(Activities argActivities) {
		super(argActivities);
		this.activities = argActivities;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activities.easyAccessMenu.setVisibility(View.GONE);
		activities.contentFlipper.setVisibility(View.VISIBLE);
		// If the Zuggy id is at position 3 of appConfig.ids, child 4 is shown. If it is absent,
		// lastIndexOf gives -1 and child 0 is shown.
		activities.contentFlipper.setDisplayedChild(Arrays.asList(activities.appConfig.ids).lastIndexOf(activities.resourceIds.getValueOf("zuggy")) + 1);
		activities.hideTitle();
		activities.setupZuggyNavigator();
		activities.zuggyScrollView.setVisibility(View.GONE);
		activities.zuggyEasyAccessLayout.setVisibility(View.VISIBLE);
	}
}
