/*
 * When a Poni Pin amount is chosen, parses it and searches every product list for a Poni Pin entry
 * with that exact price. It shows the matching fee as the commission and shows fee plus amount as
 * the total.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.lordevex.wsMobile.MapsItems.ProductsDicValue;

import java.util.List;
import java.util.Map;

final class PoniPinAmountSelectedListener extends SpinnerSelectionListener2 {
	final Activities activities;

	PoniPinAmountSelectedListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View v, final int position, final long id) {
		super.onItemSelected(parent, v, position, id);

		try {
			final String item = parent.getItemAtPosition(position).toString();

			this.activities.pendingAmount = Double.parseDouble(item);
			// The fee is cleared before the search so the fee from an earlier selection cannot
			// carry over.
			this.activities.pendingTotal = 0;

			for (final Map.Entry<Integer, List<ProductsDicValue>> entry : Activities.getProductsDictionary().entrySet()) {
				// The break leaves only this inner loop, so a match in a later list overwrites an
				// earlier one. The last matching list wins.
				for (final ProductsDicValue value : entry.getValue()) {
					// Price and amount are compared with exact double equality, so 100.0 matches
					// 100 but 99.99 does not.
					if (value.getBrand_Name().equals("Poni Pin")
							&& value.getPublic_Price() == this.activities.pendingAmount) {
						// With no match, the fee stays 0, e.g. amount 100 shows total 100.0.
						this.activities.pendingTotal = value.getTransaction_Fee();

						break;
					}
				}
			}

			this.activities.poniPinCommissionEtx.setText(String.valueOf(this.activities.pendingTotal));

			// For example, an amount of 100 with a fee of 5.0 shows a commission of 5.0 and a
			// total of 105.0.
			this.activities.poniPinTotalTxtv
					.setText(String.valueOf(this.activities.pendingTotal + this.activities.pendingAmount));
		} catch (final Exception ex) {
			// a non-numeric amount leaves the fields unchanged
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
		super.onNothingSelected(parent);
	}
}
