package com.SeldeDor.android;

import android.app.ProgressDialog;

/**
 * Dismisses the connection error and closes the login screen, then kills the process id from
 * ConfigChecker.
 */
final class ConnectionErrorRunnable implements Runnable {
	final MainActivity activity;
	final ConfigChecker checker;
	final ProgressDialog errorDialog;

	ConnectionErrorRunnable(MainActivity activity, ConfigChecker checker, ProgressDialog errorDialog) {
		this.activity = activity;
		this.checker = checker;
		this.errorDialog = errorDialog;
	}

	@Override
	public final void run() {
		errorDialog.dismiss();
		activity.finish();
		// This runs last, because killing the process ends anything that would come after it.
		android.os.Process.killProcess(checker.getProcessId());
	}
}
