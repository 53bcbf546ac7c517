/*
 * Checks the Poni Pin form one condition at a time and shows the first failing message. It checks
 * sender length, receiver length, confirmation length, amount choice, then whether the receiver
 * matches the confirmation. On success it disables the send button and runs a PoniPin request
 * task.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.requests.ponipinRequest;

final class PoniPinSubmitListener extends OverlayClickListener {
	final Activities activities;

	PoniPinSubmitListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);

		// Only a minimum length of 10 is enforced, so longer numbers pass these checks.
		if (this.activities.poniPinSenderPhoneEtx.getText().length() < 10) {
			this.activities.showMessage(Labels.checkPoniPinPhoneSenderLength.getValue());
		} else if (this.activities.poniPinReceiverPhoneEtx.getText().length() < 10) {
			this.activities.showMessage(Labels.checkPoniPinPhoneReceiverLength.getValue());
		} else if (this.activities.poniPinReceiverConfirmEtx.getText().length() < 10) {
			this.activities.showMessage(Labels.checkPoniPinPhoneConfirmationLength.getValue());
		} else if (this.activities.poniPinAmountSpn.getSelectedItemPosition() <= 0) {
			this.activities.showMessage(Labels.Validator_Check_Saleform_Value.getValue());
		} else if (this.activities.poniPinReceiverPhoneEtx.getText().toString()
				.equals(this.activities.poniPinReceiverConfirmEtx.getText().toString())) {
			this.activities.poniPinSendBtn.setEnabled(false);

			final ponipinRequest poniPinRequest = Activities.buildPoniPinRequest(this.activities);
			new ActivityRequestTask(this.activities, poniPinRequest, this.activities.poniPinSendBtn,
					"PoniPin", true).execute();

			// Focus goes back to the receiver phone field. The form is not reset here, unlike the
			// Todito and American Assist flows.
			this.activities.poniPinReceiverPhoneEtx.requestFocus();
		} else {
			this.activities.showMessage(Labels.checkPoniPinPhonecheckConfirmation.getValue());
		}

	}
}
