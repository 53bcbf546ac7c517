/*
 * Cancels its TeleviaTask, with thread interruption, when the progress dialog it is attached to is
 * cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class TeleviaCancelListener2 implements DialogInterface.OnCancelListener {
    final TeleviaTask task;

    TeleviaCancelListener2(TeleviaTask task) {
        this.task = task;
    }

    public final void onCancel(DialogInterface dialog) {
        this.task.cancel(true);
    }
}
