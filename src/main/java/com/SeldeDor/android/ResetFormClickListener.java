/*
 * Puts the Bonita flow back at its first step. All step layouts are hidden, and then only the
 * scroll view and step 1 are shown again. The phone, confirmation and PIN fields are cleared, the
 * account id is dropped, the phone fields are enabled again, and finally the Bonita navigator is
 * set up again.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class ResetFormClickListener implements View.OnClickListener {
    
    final Activities activities;
    
    ResetFormClickListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        // Hiding every step first means no earlier step stays visible, whichever step was showing.
        Activities.setViewsVisible(false, this.activities.bonitaScrollView, this.activities.bonitaStep1Layout,
            this.activities.bonitaStep2Layout, this.activities.bonitaStep3Layout,
            this.activities.bonitaStep4Layout, this.activities.bonitaStep5Layout);
        // The scroll view is hidden and then shown again, so it ends visible together with step 1.
        Activities.setViewsVisible(true, this.activities.bonitaScrollView, this.activities.bonitaStep1Layout);
        this.activities.bonitaPhoneEtx.setText(Labels.Empty.getValue());
        this.activities.bonitaConfirmPhoneEtx.setText(Labels.Empty.getValue());
        this.activities.bonitaCardPinTxt.setText(Labels.Empty.getValue());
        // A null account id leaves no account carried over into the next pass through the flow.
        this.activities.bonitaAccountId = null;
        // The phone fields become editable again in case an earlier step disabled them.
        this.activities.bonitaPhoneEtx.setEnabled(true);
        this.activities.bonitaConfirmPhoneEtx.setEnabled(true);
        Activities.setupBonitaNavigator(this.activities);
    }
}
