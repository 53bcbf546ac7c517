/*
 * Closes the activity, then kills the process whose id the checker reports, ending the
 * application.
 */
package com.SeldeDor.android;

final class ExitRunnable implements Runnable {
	final StartupTask task;

	ExitRunnable(StartupTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		task.activity.finish();
		android.os.Process.killProcess(task.activity.checker.getProcessId());	
	}
}
