package com.SeldeDor.android;

import android.content.DialogInterface;

final class TicketSmsCancelListener implements DialogInterface.OnCancelListener {
	final TicketSmsTask task;

	TicketSmsCancelListener(final TicketSmsTask coreApiTicketSmsTask) {
		this.task = coreApiTicketSmsTask;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		task.cancel(true);
	}
}
