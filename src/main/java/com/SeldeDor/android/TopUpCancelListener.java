/*
 * Cancels its TopUpTask, interrupting the worker, when the progress dialog it is attached to is
 * cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class TopUpCancelListener implements DialogInterface.OnCancelListener {
  final TopUpTask task;

  TopUpCancelListener(TopUpTask task) {
    this.task = task;
  }

  public final void onCancel(DialogInterface dialog) {
    this.task.cancel(true);
  }
}
