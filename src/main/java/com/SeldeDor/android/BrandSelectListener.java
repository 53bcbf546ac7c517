/*
 * Selects the brand spinner entry that matches a tapped grid item and opens the Zuggy sale form,
 * looking the brand up by code in the Zuggy product list.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.SeldeDor.android.enumerators.SubProductTypes;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;

import java.util.List;

final class BrandSelectListener implements AdapterView.OnItemClickListener {
    final Activities activity;
    BrandSelectListener(final Activities activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<ProductsDicValue> zuggyProducts = Activities.getProductsDictionary().get(SubProductTypes.Zuggy.getValue());
        for(ProductsDicValue product : zuggyProducts) {
            // The tapped view's tag holds a brand code. The first product with that code supplies
            // the display name, whose adapter position is then selected; if no product matches,
            // nothing happens.
            if(product.getBrand_Code().equals(view.getTag().toString())) {
                String zuggyBrand = product.getBrand_Name();
                int brandPosition = this.activity.zuggyBrandAdapter.getPosition(zuggyBrand);
                this.activity.zuggyBrandSpn.setSelection(brandPosition);
                Activities.showZuggySaleForm(this.activity);
                break;
            }
        }
    }
}
