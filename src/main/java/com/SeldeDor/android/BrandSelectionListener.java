/*
 * Spinner listener that turns a chosen brand name into the default brand code and PT id used for
 * transfers, by searching the static products dictionary.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.lordevex.wsMobile.MapsItems.ProductsDicValue;

import java.util.List;
import java.util.Map;

final class BrandSelectionListener extends SpinnerSelectionListener2 {

	final Activities activities;
	
	BrandSelectionListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		super.onItemSelected(parent, view, position, id);
		final String item = parent.getItemAtPosition(position).toString();
		// "00" stays as the brand code when no product's brand name equals the selected text;
		// transferDefaultPtId then keeps whatever value it had before.
		this.activities.transferDefaultBrand = "00";
		// Every entry of the dictionary is scanned and compared by exact, case-sensitive equality
		// with the item's toString text.
		for(Map.Entry<Integer, List<ProductsDicValue>> entry : Activities.getProductsDictionary().entrySet()){
			List<ProductsDicValue> list = entry.getValue();
			for (ProductsDicValue pdv : list) {
				if(pdv.getBrand_Name().equals(item)){
					this.activities.transferDefaultBrand = pdv.getBrand_Code();
					this.activities.transferDefaultPtId = pdv.getPT_ID();
					// The break only leaves the inner list, so a match in a later dictionary entry
					// overwrites the values again; the last match found is the one kept.
					break;
				}
			}
		} 
	}
	
	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
		super.onNothingSelected(parent);
	}
}
