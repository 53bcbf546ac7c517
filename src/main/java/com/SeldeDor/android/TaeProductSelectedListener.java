/*
 * When an entry is chosen in the TAE product spinner, refills the TAE amount spinner with the
 * aliases that Activities.collectProductAliases returns for that name from the TAE and Datos
 * product types.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;

import java.util.List;

final class TaeProductSelectedListener extends SpinnerSelectionListener2 {
        final Activities activity;
        TaeProductSelectedListener(final Activities activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public final void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            super.onItemSelected(parent, v, pos, id);
            // The item's text, not its position, is what links the selection to products, so two
            // entries with the same text give the same amounts.
            String cellName = parent.getItemAtPosition(pos).toString();
            List<String> amounts = Activities.collectProductAliases(cellName, Labels.T_Amount.getValue(), SubProductTypes.TAE, SubProductTypes.Datos);
            // With an empty result the previous amount adapter is left as it was, so the old
            // amounts stay on screen.
            if (!amounts.isEmpty()) {
                ArrayAdapter<String> valuesAdapter = new ArrayAdapter<String>(
                        this.activity.context,
                        android.R.layout.simple_spinner_item,
                        amounts
                );
                valuesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.activity.taeValuesSpn.setAdapter(valuesAdapter);
            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {
            super.onNothingSelected(parent);
        }
    }
