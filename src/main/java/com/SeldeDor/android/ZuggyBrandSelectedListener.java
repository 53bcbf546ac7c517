/*
 * Fills the Zuggy product spinner after a brand is chosen. It first runs the base handling, then
 * builds a list that starts with the select-option label. It then walks the Zuggy entries of the
 * products dictionary, adds the public price of the first product whose brand name matches the
 * chosen brand, and binds the list to zuggyProductSpn.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;

import java.util.ArrayList;
import java.util.List;

final class ZuggyBrandSelectedListener extends
							   SpinnerSelectionListener2 {

	// Atributos
	final Activities activities;

	ZuggyBrandSelectedListener(Activities argActivities) {
		super(argActivities);
		this.activities = argActivities;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
									 int position, long id) {
		super.onItemSelected(parent, view, position, id);
		String brandName = parent.getItemAtPosition(position).toString();
		
		// Carga el precio del primer producto de ese proveedor; por default se muestra la opción de escoger
		List<String> productsItems = new ArrayList<String>();
		// The select-option label is added first, so the spinner opens on a prompt rather than on
		// a price.
		String innerElement = Labels.SelectOption.getValue(); 
		if (innerElement != null) {
			productsItems.add(innerElement);
		}
		if (Activities.getProductsDictionary() != null && !Activities.getProductsDictionary().isEmpty()) {
			if (Activities.getProductsDictionary().get(SubProductTypes.Zuggy.getValue()) != null && !Activities.getProductsDictionary().get(SubProductTypes.Zuggy.getValue()).isEmpty()) {
				// breaker is set only when a price is added. The loop therefore stops at the first
				// matching brand, and the spinner holds at most one price.
				boolean breaker = false;
				for(ProductsDicValue keyEntry : Activities.getProductsDictionary().get(SubProductTypes.Zuggy.getValue())) {
					innerElement = String.valueOf(keyEntry.getPublic_Price());
					if (keyEntry.getBrand_Name().equals(brandName)) {
						if (!productsItems.contains(innerElement)) {
							productsItems.add(innerElement);
							breaker = true;
						}
					}
					if(breaker) break;
				}
			}
		}
		// If the dictionary or the Zuggy list is missing or empty, the spinner still gets a list
		// holding only the label, as long as that label is not null.
		if (!productsItems.isEmpty()) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activities.context,
														 android.R.layout.simple_spinner_item, productsItems );
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					activities.zuggyProductSpn.setAdapter(adapter);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		super.onNothingSelected(parent);
	}
}
