/*
 * Shows the commission and total for the selected Todito amount. A real amount is looked up by its
 * spinner text, and its fee and its price plus fee are written into the two labels. The
 * placeholder clears and hides both labels.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;

final class ProductFeeSelectedListener extends SpinnerSelectionListener2 {
	final Activities activities;

	ProductFeeSelectedListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View v, final int position, final long id) {
		super.onItemSelected(parent, v, position, id);
		// Position 0 is the placeholder, so only later positions trigger the lookup.
		if (this.activities.toditoAmountSpn.getSelectedItemPosition() > 0) {
			final ProductsDicValue products = Activities.toditoProductFor(this.activities.toditoAmountSpn
					.getSelectedItem().toString());

			final String commission = Double.toString(products.getTransaction_Fee());
			// For example, price 50.0 and fee 3.0 give "Comision: 3.0" and "Total: 53.0".
			final String total = Double.toString(products.getPublic_Price() + products.getTransaction_Fee());

			// set visibility and texts
			this.activities.toditoFeeLbl.setVisibility(View.VISIBLE);
			this.activities.toditoTotalLbl.setVisibility(View.VISIBLE);
			this.activities.toditoFeeLbl.setText(String.format("Comision: %s", commission));
			this.activities.toditoTotalLbl.setText(String.format("Total: %s", total));
		} else {
			// The texts are cleared as well as hidden, so old values cannot reappear when the
			// labels are shown again.
			this.activities.toditoFeeLbl.setText(Labels.Empty.getValue());
			this.activities.toditoTotalLbl.setText(Labels.Empty.getValue());

			this.activities.toditoFeeLbl.setVisibility(View.GONE);
			this.activities.toditoTotalLbl.setVisibility(View.GONE);
		}
	}
}
