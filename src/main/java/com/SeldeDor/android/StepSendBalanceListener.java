package com.SeldeDor.android;

import android.view.View;

/**
 * Stores the "stepSendBalance" key before invokeStep reads it from the same field.
 */
final class StepSendBalanceListener implements View.OnClickListener {
  final ActivityRequestTask owner;

  StepSendBalanceListener(ActivityRequestTask paramActivityRequestTask) {
    this.owner = paramActivityRequestTask;
  }

  public final void onClick(View paramView) {
    owner.activities.bonitaStepName = "stepSendBalance";
    Activities.invokeStep(owner.activities, owner.activities.bonitaStepName);
  }
}
