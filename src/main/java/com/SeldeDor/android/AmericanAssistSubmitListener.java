/*
 * Checks the American Assist form in a fixed order and shows only the first failing message. The
 * order is product, phone, phone length, confirmation, confirmation length, then the match. When
 * every check passes, it disables the send button and builds a request from the activity. It runs
 * that request in an ActivityRequestTask tagged AmericanAssist and resets the form.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.requests.americanAssistRequest;

final class AmericanAssistSubmitListener extends OverlayClickListener {

	final Activities activities;

	AmericanAssistSubmitListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		// Position 0 is the placeholder, so it fails like no selection.
		if (this.activities.americanAssistProductSpn.getSelectedItemPosition() <= 0) {
			this.activities.showMessage(Labels.AA_PRODUCT_TYPE_REQUIRED.getValue());
		} else if (this.activities.americanAssistPhoneEtx.getText().toString().equals(Labels.Empty.getValue())) {
			this.activities.showMessage(Labels.AA_PHONE_REQUIRED.getValue());
		} else if (this.activities.americanAssistPhoneEtx.getText().length() != 10) {
			this.activities.showMessage(Labels.Validator_Check_Phonenumber_Length.getValue());
		} else if (this.activities.americanAssistConfirmEtx.getText().toString().equals(Labels.Empty.getValue())) {
			this.activities.showMessage(Labels.AA_PHONE_CONFIRMATION_REQUIRED.getValue());
		} else if (this.activities.americanAssistConfirmEtx.getText().length() != 10) {
			this.activities.showMessage(Labels.Validator_Check_Phonenumber_Confirmation_Length
					.getValue());
		} else {
			// The match is compared only once both numbers are exactly 10 characters long.
			if (this.activities.americanAssistPhoneEtx.getText().toString()
					.equals(this.activities.americanAssistConfirmEtx.getText().toString())) {
				// The button is disabled before the task starts and is passed to the task, so a
				// second tap cannot send the same request again.
				this.activities.americanAssistSendBtn.setEnabled(false);
				final americanAssistRequest americanAssistRequest = Activities
						.buildAmericanAssistRequest(this.activities);
				new ActivityRequestTask(this.activities, americanAssistRequest,
						this.activities.americanAssistSendBtn, "AmericanAssist",
						true).execute();
				// The reset runs as soon as execute is called, not when the request finishes.
				Activities.resetAmericanAssistForm(this.activities);
			} else {
				this.activities.showMessage(Labels.AA_PHONE_CONFIRMATION_MATCH.getValue());
			}
		}
	}
}
