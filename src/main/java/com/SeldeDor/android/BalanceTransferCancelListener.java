package com.SeldeDor.android;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog cancels the balance transfer task.
 */
final class BalanceTransferCancelListener implements DialogInterface.OnCancelListener {
    final BalanceTransferTask task;

    BalanceTransferCancelListener(BalanceTransferTask paramBalanceTransferTask) {
        this.task = paramBalanceTransferTask;
    }

    public final void onCancel(DialogInterface paramDialogInterface) {
        this.task.cancel(true);
    }
}
