/*
 * Submits the CAIC insurance form when its fields pass validation.
 */
package com.SeldeDor.android;

import android.view.View;

import com.lordevex.wsMobile.requests.insuranceRequest;

final class CaicRequestClickListener implements View.OnClickListener {
    
    final Activities activities;
    
    CaicRequestClickListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        if (this.activities.validateCaicForm()) {
            // The request is built only after validation passes.
            final insuranceRequest request = Activities.buildInsuranceRequest(this.activities);
            
            // A null request means nothing is sent and nothing is shown here.
            if (request != null) {
                // The request goes to an ActivityRequestTask together with the next button, the
                // name "Caic" and the flag true.
                new ActivityRequestTask(this.activities, request, this.activities.nextButton, "Caic", true).execute(new Void[0]);
            }
        }
    }
}
