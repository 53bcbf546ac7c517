/*
 * Checks the top-up form before sending, after the parent overlay click handling. The checks run
 * in a fixed order, and only the first failure is shown as a message. When all pass, the send
 * button is disabled, the top-up is sent and focus returns to the phone field.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class SubmitValidationClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    SubmitValidationClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        
        // A position of 0 or below is rejected. This includes the first entry and -1 for no
        // selection at all.
        if (this.activities.taeProductSpn.getSelectedItemPosition() <= 0){
            this.activities.showMessage(Labels.Validator_Check_Saleform_Product.getValue());
        } else if (this.activities.taeValuesSpn.getSelectedItemPosition() <= 0) {
            this.activities.showMessage(Labels.Validator_Check_Saleform_Value.getValue());
        } else if (this.activities.taePhoneEtx.getText().length() < 10) {
            this.activities.showMessage(Labels.Validator_Check_Phonenumber_Length.getValue());
        } else if (this.activities.taePhoneConfirmEtx.getText().length() < 10) {
            this.activities.showMessage(Labels.Validator_Check_Phonenumber_Confirmation_Length.getValue());
        } else if (! this.activities.taePhoneEtx.getText().toString().equals(this.activities.taePhoneConfirmEtx.getText().toString())) {
            this.activities.showMessage(Labels.Validator_Check_Phonenumber_Confirmation.getValue());
        } else {
            // The button is disabled before the send, so it cannot fire another click while it
            // stays disabled.
            this.activities.taeSendBtn.setEnabled(false);
            Activities.sendTopUp(this.activities);
            this.activities.taePhoneEtx.requestFocus();
        }
    }
}
