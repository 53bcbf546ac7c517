/*
 * Refills the Todito amount spinner each time a sub-product is chosen. It asks for the aliases of
 * the chosen item, with the SelectOption label passed along. It then installs them in a new
 * adapter that uses the standard spinner layouts.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;

import java.util.List;

final class SubProductSelectedListener extends SpinnerSelectionListener2 {
	final Activities activities;

	SubProductSelectedListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View v, final int position, final long id) {
		super.onItemSelected(parent, v, position, id);

		// The item text at the chosen position is the key used to look up the aliases.
		final String item = parent.getItemAtPosition(position).toString();
		final List<String> amounts = Activities.getProductAliases(SubProductTypes.Todito, item,
				Labels.SelectOption.getValue());

		// A null or empty list leaves the amount spinner with its previous adapter and items.
		if (amounts != null && !amounts.isEmpty()) {
			final ArrayAdapter<String> adapter;

			// A fresh adapter replaces the old one instead of changing its contents.
			adapter = new ArrayAdapter<>(this.activities.context, android.R.layout.simple_spinner_item, amounts);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.activities.toditoAmountSpn.setAdapter(adapter);
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
		super.onNothingSelected(parent);
	}
}
