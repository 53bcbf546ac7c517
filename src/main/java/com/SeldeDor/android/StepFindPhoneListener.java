package com.SeldeDor.android;

import android.view.View;

/**
 * Stores the "stepFindPhone" key before invokeStep reads it from the same field.
 */
final class StepFindPhoneListener implements View.OnClickListener {
  final ActivityRequestTask owner;

  StepFindPhoneListener(ActivityRequestTask paramActivityRequestTask)
  {
    this.owner = paramActivityRequestTask;
  }

  public final void onClick(View paramView)
  {
    owner.activities.bonitaStepName = "stepFindPhone";
    Activities.invokeStep(owner.activities, owner.activities.bonitaStepName);
  }
}
