package com.SeldeDor.android;

import android.view.View;

/**
 * Stores the "stepSendBalance" key before invokeStep reads it from the same field.
 */
final class StepSendBalanceListener implements View.OnClickListener {
  final ActivityRequestTask owner;

  StepSendBalanceListener(ActivityRequestTask owner) {
    this.owner = owner;
  }

  public final void onClick(View v) {
    owner.activities.bonitaStepName = "stepSendBalance";
    Activities.invokeStep(owner.activities, owner.activities.bonitaStepName);
  }
}
