package com.SeldeDor.android;

import android.view.View;

/**
 * Stores the "stepFindPhone" key before invokeStep reads it from the same field.
 */
final class StepFindPhoneListener implements View.OnClickListener {
  final ActivityRequestTask owner;

  StepFindPhoneListener(ActivityRequestTask owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    owner.activities.bonitaStepName = "stepFindPhone";
    Activities.invokeStep(owner.activities, owner.activities.bonitaStepName);
  }
}
