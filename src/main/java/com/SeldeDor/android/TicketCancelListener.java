/*
 * Cancels its ActivityRequestTask owner, interrupting it if running, when the dialog it watches is
 * cancelled.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class TicketCancelListener implements DialogInterface.OnCancelListener {
  final ActivityRequestTask owner;

  TicketCancelListener(ActivityRequestTask owner)
  {
    this.owner = owner;
  }

  public final void onCancel(DialogInterface dialog) {
    this.owner.cancel(true);
  }
}
