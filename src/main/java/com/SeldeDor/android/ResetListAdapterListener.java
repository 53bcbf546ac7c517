/*
 * Click handler that clears the report list and returns to the main menu.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

final class ResetListAdapterListener extends OverlayClickListener {

	final Activities activities;

	ResetListAdapterListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}

	@Override
	public final void onClick(final View v) {
		super.onClick(v);
		// The report list gets a new adapter built on an empty list and an empty map, so earlier
		// report rows are no longer shown when the list is next opened.
		final ReportAdapter listAdapter = new ReportAdapter(this.activities.context, new ArrayList(), new HashMap(),
				this.activities.resourceIds);
		this.activities.reportList.setAdapter(listAdapter);
		this.activities.showMainMenu();
	}

}
