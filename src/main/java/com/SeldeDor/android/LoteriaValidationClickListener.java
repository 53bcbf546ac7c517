/*
 * Validates the lottery sale form in a fixed order and shows the message for the first check that
 * fails. The lottery sale is sent only when every check passes.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class LoteriaValidationClickListener extends OverlayClickListener {
    final Activities activity;
    LoteriaValidationClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        // Position 0 is the prompt entry, so it counts as no selection, as does -1 when nothing is
        // selected.
        if(this.activity.lotteryProductSpn.getSelectedItemPosition() <= 0) {
            this.activity.showMessage(Labels.LOTERIA_ERROR_PRODUCT.getValue());
        } else if(this.activity.lotteryAmountSpn.getSelectedItemPosition() <= 0) {
            this.activity.showMessage(Labels.LOTERIA_ERROR_AMOUNT.getValue());
        } else if(this.activity.lotteryPhoneEtx.getText().length() < 10) {
            this.activity.showMessage(Labels.LOTERIA_ERROR_TELEPHONE_LENGTH.getValue());
        } else if(!this.activity.lotteryPhoneEtx.getText().toString().equals(this.activity.lotteryConfirmPhoneEtx.getText().toString())) {
            this.activity.showMessage(Labels.LOTERIA_ERROR_TELEPHONE_AND_CONFIRMATION.getValue());
        } else {
            Activities.sendLottery(this.activity);
        }
    }
}
