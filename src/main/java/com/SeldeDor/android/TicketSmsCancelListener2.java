/*
 * Cancels its TicketSmsTask2, with thread interruption, once the progress dialog it is attached to
 * is cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class TicketSmsCancelListener2 implements DialogInterface.OnCancelListener {
  final TicketSmsTask2 task;

  TicketSmsCancelListener2(TicketSmsTask2 task) {
    this.task = task;
  }

  public final void onCancel(DialogInterface dialog) {
    this.task.cancel(true);
  }
}
