/*
 * Back-button handler that runs the shared overlay click handling and then returns to the main
 * menu.
 */
package com.SeldeDor.android;

import android.view.View;

final class MainMenuBackListener extends OverlayClickListener {

	final Activities activities;

	MainMenuBackListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}

	@Override
	public final void onClick(final View v) {
		super.onClick(v);
		this.activities.showMainMenu();
	}
}
