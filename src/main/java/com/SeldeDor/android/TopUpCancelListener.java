package com.SeldeDor.android;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog cancels the top-up task.
 */
final class TopUpCancelListener implements DialogInterface.OnCancelListener {
  final TopUpTask task;

  TopUpCancelListener(TopUpTask paramTopUpTask) {
    this.task = paramTopUpTask;
  }

  public final void onCancel(DialogInterface paramDialogInterface) {
    this.task.cancel(true);
  }
}
