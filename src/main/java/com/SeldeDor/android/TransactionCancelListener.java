/*
 * Dialog cancel listener that cancels its TransactionTask, allowing interruption, when the
 * progress dialog is cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class TransactionCancelListener implements DialogInterface.OnCancelListener {

	final TransactionTask task;

	TransactionCancelListener(final TransactionTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		this.task.cancel(true);
	}

}
