/*
 * Checks the Televia form in a fixed order: tag length, confirmation length, equality of the two,
 * then the amount choice. It shows the message for the first failing check, and calls
 * Activities.sendTelevia only when all of them pass.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class TeleviaValidationClickListener extends OverlayClickListener {
    final Activities activity;
    TeleviaValidationClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        // Both tag fields need at least 11 characters, so a 10-character tag fails here before the
        // confirmation is looked at.
        if(this.activity.tviaTagEtx.getText().length() < 11) {
            this.activity.showMessage(Labels.TELEVIA_ERROR_TAG_LENGTH.getValue());
        } else if(this.activity.tviaTagConfirmEtx.getText().length() < 11) {
            this.activity.showMessage(Labels.TELEVIA_ERROR_CONFIRMATION_TAG_LENGTH.getValue());
        } else if(!this.activity.tviaTagEtx.getText().toString().equals(this.activity.tviaTagConfirmEtx.getText().toString())) {
            this.activity.showMessage(Labels.TELEVIA_ERROR_CONFIRMATION_AND_TAG.getValue());
        } else if(this.activity.tviaValuesSpn.getSelectedItemPosition() <= 0) {
            this.activity.showMessage(Labels.TELEVIA_ERROR_AMOUNT.getValue());
        } else {
            Activities.sendTelevia(this.activity);
        }
    }
}
