/*
 * Stops the balance load task, interrupting its background work, when the progress dialog it is
 * attached to gets cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class BalanceCancelListener implements DialogInterface.OnCancelListener {
	final BalanceLoadTask task;

	BalanceCancelListener(final BalanceLoadTask coreApiBalanceLoadTask) {
		this.task = coreApiBalanceLoadTask;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		task.cancel(true);
	}
}
