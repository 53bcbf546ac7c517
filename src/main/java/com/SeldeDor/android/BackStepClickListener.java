/*
 * Handles the back button of the services flow by moving servicesMode down one stage and undoing
 * that stage's screen changes. Any exception raised on the way is reported with the generic error
 * message.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class BackStepClickListener extends OverlayClickListener {
    final Activities activity;
    BackStepClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        try {
            // Each branch maps the current mode to the previous one: 0 stays 0 and shows the main
            // menu, 1 goes to 0 after the layout mode is turned off, 2 goes to 1, and any other
            // value resets the form and goes to 0.
            if(this.activity.servicesMode == 0) {
                // Paso 0
                this.activity.servicesMode = 0;
                // Vuelvo
                this.activity.showMainMenu();
            } else if(this.activity.servicesMode == 1) {
                // Paso 1
                this.activity.setServicesLayoutMode(false);
                this.activity.servicesMode = 0;
            } else if(this.activity.servicesMode == 2) {
                // Paso 2
                Activities.applyAccessMode(this.activity, false);
                this.activity.servicesMode = 1;
                // Cambio a proximo
                this.activity.servicesSendBtn.setText(Labels.Next.getValue());
            } else {
                // Paso 3
                this.activity.resetServicesForm();
                this.activity.servicesMode = 0;
            }
        } catch(Exception e) {
            this.activity.showMessage(Labels.GenericError.getValue());
        }
    }
}
