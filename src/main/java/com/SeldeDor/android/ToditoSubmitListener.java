/*
 * Validates and sends the Todito form based on pendingStatus. R requires card and confirmation
 * checks plus a product and an amount. N requires only a product, an amount and matching card
 * fields. Any other status does nothing. A successful send disables the button, runs a request
 * task and resets the form.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.requests.toditoRequest;

final class ToditoSubmitListener extends OverlayClickListener {
	final Activities activities;

	ToditoSubmitListener(final Activities activitiesParam) {
		super(activitiesParam);
		this.activities = activitiesParam;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if (this.activities.pendingStatus.equals("R")) {
			// Only a wrong length returns early here. After the empty-card message, the checks
			// below still run and can show another message.
			if (this.activities.toditoCardEtx.getText().toString().equals(Labels.Empty.getValue())) {
				this.activities.showMessage(Labels.TODITO_CHECK_CARD_REQUIRED.getValue());
			} else if (this.activities.toditoCardEtx.getText().length() != 10) {
				this.activities.showMessage(Labels.TODITO_CHECK_CARD_LENGTH.getValue());
				return;
			}

			// In recharge mode the confirmation must be non-empty, a product and an amount must be
			// chosen, and the confirmation must equal the card.
			if (this.activities.toditoCardConfirmEtx.getText().toString().equals(Labels.Empty.getValue())) {
				this.activities.showMessage(Labels.TODITO_CHECK_CONFIRMATION_REQUIRED.getValue());
			} else if (this.activities.toditoProductSpn.getSelectedItemPosition() <= 0) {
				this.activities.showMessage(Labels.TODITO_PRODUCT_TYPE_REQUIRED.getValue());
			} else if (this.activities.toditoAmountSpn.getSelectedItemPosition() <= 0) {
				this.activities.showMessage(Labels.TODITO_AMOUNT_REQUIRED.getValue());
			} else if (this.activities.toditoCardConfirmEtx.getText().toString()
					.equals(this.activities.toditoCardEtx.getText().toString())) {
				this.activities.toditoSendBtn.setEnabled(false);

				final toditoRequest toditoRequest = Activities.buildToditoRequest(this.activities);
				// Recharge requests are tagged Todito, while new-mode requests are tagged
				// ToditoPin.
				new ActivityRequestTask(this.activities, toditoRequest, this.activities.toditoSendBtn,
						"Todito", true).execute();

				// The reset happens right after execute is called, not after the request
				// completes.
				Activities.resetToditoForm(this.activities);
			} else {
				this.activities.showMessage(Labels.TODITO_CHECK_CARD_CONFIRMATION.getValue());
			}
		} else if (this.activities.pendingStatus.equals("N")) {
			if (this.activities.toditoProductSpn.getSelectedItemPosition() <= 0) {
				this.activities.showMessage(Labels.TODITO_PRODUCT_TYPE_REQUIRED.getValue());
			} else if (this.activities.toditoAmountSpn.getSelectedItemPosition() <= 0) {
				this.activities.showMessage(Labels.TODITO_AMOUNT_REQUIRED.getValue());
			} else if (this.activities.toditoCardConfirmEtx.getText().toString()
					.equals(this.activities.toditoCardEtx.getText().toString())) {
				this.activities.toditoSendBtn.setEnabled(false);

				final toditoRequest toditoRequest = Activities.buildToditoRequest(this.activities);
				new ActivityRequestTask(this.activities, toditoRequest, this.activities.toditoSendBtn,
						"ToditoPin", true).execute();

				Activities.resetToditoForm(this.activities);
			}
		}
	}
}
