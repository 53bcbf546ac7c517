/*
 * Cancels the running NavigationTask when the shared progress dialog is cancelled, allowing its
 * thread to be interrupted.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class NavigationCancelListener implements DialogInterface.OnCancelListener {
	final NavigationTask task;

	NavigationCancelListener(NavigationTask task) {
		this.task = task;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
	
}
