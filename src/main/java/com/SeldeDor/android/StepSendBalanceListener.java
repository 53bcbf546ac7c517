package com.SeldeDor.android;

import android.view.View;

/**
 * Stores the "stepSendBalance" key before openScreen reads it from the same field.
 */
final class StepSendBalanceListener implements View.OnClickListener {
  final ActivityRequestTask owner;

  StepSendBalanceListener(ActivityRequestTask paramActivityRequestTask) {
    this.owner = paramActivityRequestTask;
  }

  public final void onClick(View paramView) {
    owner.activities.bonitaPhoneKey = "stepSendBalance";
    owner.activities.openScreen(owner.activities.bonitaPhoneKey);
  }
}
