/*
 * Click handler for the CAIC tab: it hides the easy-access menu, shows the content flipper, clears
 * the CAIC form, sets up its navigator and then shows the CAIC screen.
 */
package com.SeldeDor.android;

import android.view.View;

final class CaicTabListener  extends OverlayClickListener  {

	final Activities activities;
	
	CaicTabListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v){
		super.onClick(v);
		this.activities.easyAccessMenu.setVisibility(View.GONE);
		this.activities.contentFlipper.setVisibility(View.VISIBLE);
		// The form is reset before the navigator is set up and the screen is shown, so the screen
		// always opens with a cleared form.
		Activities.resetCaicForm(this.activities); Activities.setupCaicNavigator(this.activities);
		this.activities.showCaicScreen();
	}
	
}
