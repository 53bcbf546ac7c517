package com.SeldeDor.android;

/**
 * Closes the login screen after the connection error was shown, then kills the process id from
 * ConfigChecker.
 */
final class ConnectionErrorRunnable implements Runnable {
	final MainActivity activity;
	final ConfigChecker checker;

	ConnectionErrorRunnable(MainActivity activity, ConfigChecker checker) {
		this.activity = activity;
		this.checker = checker;
	}

	@Override
	public final void run() {
		activity.finish();
		android.os.Process.killProcess(checker.getProcessId());
	}
}
