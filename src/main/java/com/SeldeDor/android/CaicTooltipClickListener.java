/*
 * On a click, shows the CAIC VIN tooltip text in a message titled with the Info label.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class CaicTooltipClickListener implements View.OnClickListener {
    
    final Activities activities;
    
    CaicTooltipClickListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activities.showTitledMessage(Labels.CaicTooltipVin.getValue(), Labels.Info.getValue());
    }
}
