/*
 * Cancels the exchange rate task, with interruption, when the user cancels the progress dialog
 * shown while the rate loads.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class ExchangeRateCancelListener implements DialogInterface.OnCancelListener {
	final ExchangeRateTask task;

	ExchangeRateCancelListener(final ExchangeRateTask coreApiExchangeRateTask) {
		this.task = coreApiExchangeRateTask;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		task.cancel(true);
	}
}
