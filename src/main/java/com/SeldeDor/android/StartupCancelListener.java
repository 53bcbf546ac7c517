/*
 * Cancels the running StartupTask when the startup progress dialog is cancelled, stopping the
 * configuration fetch.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class StartupCancelListener implements DialogInterface.OnCancelListener {
	final StartupTask task;

	StartupCancelListener(StartupTask task) {
		this.task = task;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
