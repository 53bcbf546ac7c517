/*
 * Cancels the ticket task, with interruption, when its progress dialog is cancelled during the
 * ticket download.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class TicketSmsCancelListener implements DialogInterface.OnCancelListener {
	final TicketSmsTask task;

	TicketSmsCancelListener(final TicketSmsTask task) {
		this.task = task;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		task.cancel(true);
	}
}
