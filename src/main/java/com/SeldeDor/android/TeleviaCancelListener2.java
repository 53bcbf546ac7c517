package com.SeldeDor.android;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog cancels the Televia task.
 */
final class TeleviaCancelListener2 implements DialogInterface.OnCancelListener {
    final TeleviaTask task;

    TeleviaCancelListener2(TeleviaTask paramTeleviaTask) {
        this.task = paramTeleviaTask;
    }

    public final void onCancel(DialogInterface paramDialogInterface) {
        this.task.cancel(true);
    }
}
