/*
 * Fills the CAIC product spinner with the product aliases that belong to the brand chosen in the
 * brand spinner. Each brand selection builds a new adapter, so the product list always matches the
 * current brand.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;

import java.util.List;

final class CaicSubOptionListener implements AdapterView.OnItemSelectedListener {
    
    final Activities activities;
    
    CaicSubOptionListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> av, final View v, final int position, final long l) {
        // The item is read from caicBrandSpn by position, not from the AdapterView passed in, so
        // this listener only makes sense on the brand spinner.
        final String selected = (String)this.activities.caicBrandSpn.getItemAtPosition(position);
        // The SelectOption label is passed along with the sub-product type and the brand. The
        // returned list becomes the whole item list of the product spinner.
        final List<String> caicOptions = Activities.getProductAliases(SubProductTypes.Caic, selected, Labels.SelectOption.getValue());
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.activities.context, android.R.layout.simple_spinner_item, caicOptions);
        
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting a new adapter replaces the earlier product list.
        this.activities.caicProductSpn.setAdapter(dataAdapter);
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> av) {
        // Do nothing.
    }
}
