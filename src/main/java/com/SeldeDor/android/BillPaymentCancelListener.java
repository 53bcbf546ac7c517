/*
 * Cancels the bill payment task, allowing interruption, when the progress dialog shown during the
 * payment is cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class BillPaymentCancelListener implements DialogInterface.OnCancelListener {
	final BillPaymentTask task;

	BillPaymentCancelListener(final BillPaymentTask coreApiBillPaymentTask) {
		this.task = coreApiBillPaymentTask;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		this.task.cancel(true);
	}
}
