/*
 * Cancels the BalanceTransferTask it was built with, interrupting its worker thread, whenever the
 * dialog it listens to is cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class BalanceTransferCancelListener implements DialogInterface.OnCancelListener {
    final BalanceTransferTask task;

    BalanceTransferCancelListener(BalanceTransferTask task) {
        this.task = task;
    }

    public final void onCancel(DialogInterface dialog) {
        this.task.cancel(true);
    }
}
