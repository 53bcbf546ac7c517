/*
 * Advances the services flow from the send button according to servicesMode, and shows the generic
 * error message if any step throws.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class NextStepClickListener extends OverlayClickListener {
    final Activities activity;
    NextStepClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        try {
            // Mode 0 resets the product spinner and enters mode 1. Mode 1 only runs the form check
            // and leaves servicesMode unchanged here. Any other mode sends the payment and returns
            // to 0.
            if(this.activity.servicesMode == 0) {
                this.activity.servicesProductSpn.setSelection(0);
                this.activity.setServicesLayoutMode(true);
                this.activity.servicesMode = 1;
            } else if(this.activity.servicesMode == 1) {
                Activities.checkServicesForm(this.activity);
            } else {
                // Creacion de la trama entity
                Activities.sendServicePayment(this.activity);
                this.activity.servicesMode = 0;
            }
        } catch(Exception e) {
            this.activity.showMessage(Labels.GenericError.getValue());
        }
    }
}
