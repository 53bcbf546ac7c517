/*
 * Dialog cancel listener that cancels its SmsTicketTask, allowing interruption, when the progress
 * dialog is cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class SmsTicketCancelListener implements DialogInterface.OnCancelListener {

	final SmsTicketTask task;

	SmsTicketCancelListener(final SmsTicketTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		this.task.cancel(true);
	}

}
