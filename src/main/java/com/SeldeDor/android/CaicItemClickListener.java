package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.SeldeDor.android.enumerators.SubProductTypes;

/**
 * Opens the CAIC screen when the CAIC item is tapped, then runs the normal menu handling for every
 * item.
 */
final class CaicItemClickListener extends com.SeldeDor.android.MenuItemClickListener {

	// Atributos
	final Activities activities;

	CaicItemClickListener(Activities activities) {
		super(activities);
		this.activities = activities;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1,
							   int index, long key) {
		
		if (findItemKey(arg1) == (SubProductTypes.Caic.getValue())) {
			activities.menuBarSecondary.setVisibility(View.GONE);
			// The CAIC screen is prepared before showing it so the flipper shows filled views.
			Activities.setupCaicNavigator(activities);
			activities.showCaicScreen();
		}
		super.onItemClick(arg0, arg1, index, key);
	}
}
