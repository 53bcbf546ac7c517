/*
 * When the login progress dialog is cancelled, cancels the running LoginTask, allowing its thread
 * to be interrupted.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class LoginCancelListener implements DialogInterface.OnCancelListener {
	final LoginTask task;

	LoginCancelListener(LoginTask task) {
		this.task = task;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
