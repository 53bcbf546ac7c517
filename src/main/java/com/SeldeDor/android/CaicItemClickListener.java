/*
 * Handles a tap on the menu grid. When the tapped view's key equals the Caic product type, it
 * hides the secondary bar, sets up the CAIC navigator and opens the CAIC screen.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.SeldeDor.android.enumerators.SubProductTypes;

final class CaicItemClickListener extends MenuItemClickListener {

	// Atributos
	final Activities activities;

	CaicItemClickListener(Activities activities) {
		super(activities);
		this.activities = activities;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
							   int index, long key) {
		
		if (findItemKey(view) == SubProductTypes.Caic.getValue()) {
			activities.menuBarSecondary.setVisibility(View.GONE);
			Activities.setupCaicNavigator(activities);
			activities.showCaicScreen();
		}
		// The base handling runs after every tap, whether it was Caic or not.
		super.onItemClick(parent, view, index, key);
	}
}
