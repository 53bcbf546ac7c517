/*
 * When a lottery brand is chosen, rebuilds the lottery amount spinner with the distinct public
 * prices of that brand's Loteria products. The list starts with the SelectOption prompt whenever
 * that label is not null, so the first real amount sits at position 1.
 * LoteriaValidationClickListener matches this by rejecting positions 0 and below.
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

final class LoteriaAmountSelectedListener extends SpinnerSelectionListener2 {


        final Activities activity;
        LoteriaAmountSelectedListener(final Activities activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public final void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            super.onItemSelected(parent, v, pos, id);
            String brandName = parent.getItemAtPosition(pos).toString();
            List<String> publicPriceString = new ArrayList<String>();

            String messageSelectAnOption = Labels.SelectOption.getValue();
            if(messageSelectAnOption != null) {
                publicPriceString.add(messageSelectAnOption);
            }

            // The four checks guard against a missing or empty dictionary or Loteria list; in that
            // case only the prompt is offered.
            if (Activities.getProductsDictionary() != null &&
                    !Activities.getProductsDictionary().isEmpty() &&
                    Activities.getProductsDictionary().get(SubProductTypes.Loteria.getValue()) != null &&
                    !Activities.getProductsDictionary().get(SubProductTypes.Loteria.getValue()).isEmpty()) {
                for (ProductsDicValue product : Activities.getProductsDictionary().get(SubProductTypes.Loteria.getValue())) {
                    // Prices are compared as strings, so duplicates are dropped by their text. For
                    // example, prices 20, 20 and 50 give the prompt, 20, 50, in first-seen order.
                    if (product.getBrand_Name().equals(brandName) && !publicPriceString.contains(String.valueOf(product.getPublic_Price()))) {
                        publicPriceString.add(String.valueOf(product.getPublic_Price()));
                    }
                }
            }
            // The list is empty only when the prompt label is null and no price matched; then the
            // old adapter stays in place.
            if(!publicPriceString.isEmpty()) {
                ArrayAdapter<String> valuesAdapter = new ArrayAdapter<String>(
                        this.activity.context,
                        android.R.layout.simple_spinner_item,
                        publicPriceString
                );
                valuesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.activity.lotteryAmountSpn.setAdapter(valuesAdapter);
            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {
            super.onNothingSelected(parent);
        }
    }
