/*
 * Reacts to a new choice in a value spinner by first running the shared spinner handling in the
 * parent class and then driving the ACE insurance controls. With no ACE products loaded, every ACE
 * control is hidden and the toggle is cleared. Otherwise the chosen item is read as a number,
 * which sets the toggle, and then the ACE insurance figures are recomputed.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.SeldeDor.android.enumerators.SubProductTypes;

final class AceValueSelectionListener extends SpinnerSelectionListener2 {
    
    final Activities activities;
    
    AceValueSelectionListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long l) {
        super.onItemSelected(parent, view, position, l);
        
        // The check runs in order: no dictionary, an empty one, no ACE entry, or an empty ACE
        // entry each count as "no ACE products". The toggle is cleared before it is hidden.
        if (Activities.getProductsDictionary() == null  ||  Activities.getProductsDictionary().isEmpty()  ||  Activities.getProductsDictionary().get(SubProductTypes.ACE.getValue()) == null  ||  Activities.getProductsDictionary().get(SubProductTypes.ACE.getValue()).isEmpty()) {
            this.activities.aceToggle.setChecked(false);
            this.activities.aceQuestionTxt.setVisibility(View.GONE);
            this.activities.aceToggle.setVisibility(View.GONE);
            this.activities.aceTopupTxt.setVisibility(View.GONE);
            this.activities.aceInsuranceTxt.setVisibility(View.GONE);
            this.activities.aceTotalTxt.setVisibility(View.GONE);
            this.activities.aceInfoBtn.setVisibility(View.GONE);
        } else {
            try {
                // An item text that is not a number throws NumberFormatException, which is caught
                // below, so the toggle and the insurance figures stay as they were.
                final String selected = parent.getItemAtPosition(position).toString();
                final double selectedValue = Double.parseDouble(selected);
                
                // The comparison is exact: "30" and "30.0" both give 30.0 and check the toggle,
                // while "30.5" clears it.
                if (selectedValue == 30) {
                    this.activities.aceToggle.setChecked(true);
                } else {
                    this.activities.aceToggle.setChecked(false);
                }
                
                // Runs after the toggle is set, so the update sees the new toggle state.
                Activities.updateAceInsurance(this.activities);
            } catch (final NumberFormatException e) {
                // NO hace nada
            }
        }
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
        super.onNothingSelected(parent);
    }
}
