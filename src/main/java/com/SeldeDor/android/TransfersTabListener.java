/*
 * Click handler for a tab that hides the easy-access menu and shows the content flipper at the
 * child for "traspasos", then hides the title.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class TransfersTabListener  extends OverlayClickListener  {

	final Activities activities;
	
	TransfersTabListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v){
		super.onClick(v);
		this.activities.easyAccessMenu.setVisibility(View.GONE);
		this.activities.contentFlipper.setVisibility(View.VISIBLE);
		// The child is the last position of the id in appConfig.ids plus one, so a missing id (-1)
		// selects child 0.
		this.activities.contentFlipper.setDisplayedChild(Arrays.asList(this.activities.appConfig.ids)
				.lastIndexOf(this.activities.resourceIds.getId("traspasos")) + 1);
		this.activities.hideTitle();
	}
	
}
