/*
 * Reacts to a product choice in the American Assist spinner. For a real product it looks up the
 * price and fee and stores them as strings in shared fields on the activity. It then shows the
 * amount, fee and total labels. For the placeholder it leaves only a bare amount label.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;

final class AmericanAssistProductSelectedListener 
	extends SpinnerSelectionListener2 {
	final Activities activities;

	AmericanAssistProductSelectedListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	// american assist selected listener
	@Override
	public void onItemSelected(final AdapterView<?> parent, final View v, final int position, final long id) {
		super.onItemSelected(parent, v, position, id);

		// Position 0 is the placeholder, so only a later position counts as a product.
		if (this.activities.americanAssistProductSpn.getSelectedItemPosition() > 0) {
			final ProductsDicValue products = Activities.findAmericanAssistProduct(this.activities.americanAssistProductSpn
					.getSelectedItem().toString());

			// The fee goes to pendingNotes, price plus fee to pendingReference, and the price to
			// selectedAmount. For example, price 100.0 and fee 5.0 give "5.0", "105.0" and
			// "100.0".
			this.activities.pendingNotes = Double.toString(products.getTransaction_Fee());
			this.activities.pendingReference = Double.toString(products.getPublic_Price()
					+ products.getTransaction_Fee());
			this.activities.selectedAmount = Double.toString(products.getPublic_Price());

			// set visibility and texts
			this.activities.americanAssistAmountLbl.setVisibility(View.VISIBLE);
			this.activities.americanAssistFeeLbl.setVisibility(View.VISIBLE);
			this.activities.americanAssistTotalLbl.setVisibility(View.VISIBLE);

			// Each label shows its caption, a colon and the stored string, for example the Total
			// caption followed by ": 105.0".
			this.activities.americanAssistAmountLbl.setText(String.format("%s: %s",
					Labels.Amount.getValue(), this.activities.selectedAmount));
			this.activities.americanAssistFeeLbl.setText(String.format("%s: %s",
					Labels.CommissionServ.getValue(), this.activities.pendingNotes));
			this.activities.americanAssistTotalLbl.setText(String.format("%s: %s",
					Labels.Total.getValue(), this.activities.pendingReference));
		} else {
			// The placeholder branch hides the fee and total labels and sets the amount label to
			// its caption alone. The pending fields keep whatever values they last held.
			this.activities.americanAssistAmountLbl.setVisibility(View.VISIBLE);
			this.activities.americanAssistFeeLbl.setVisibility(View.GONE);
			this.activities.americanAssistTotalLbl.setVisibility(View.GONE);

			this.activities.americanAssistAmountLbl.setText(String.format("%s",
					Labels.Amount.getValue()));
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
		super.onNothingSelected(parent);
	}
}
