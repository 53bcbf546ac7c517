package com.SeldeDor.android;

import android.content.DialogInterface;

/**
 * Cancelling the dialog cancels the owning ActivityRequestTask.
 */
final class TicketCancelListener implements DialogInterface.OnCancelListener {
  final ActivityRequestTask owner;

  TicketCancelListener(ActivityRequestTask paramActivityRequestTask)
  {
    this.owner = paramActivityRequestTask;
  }

  public final void onCancel(DialogInterface paramDialogInterface) {
    this.owner.cancel(true);
  }
}
