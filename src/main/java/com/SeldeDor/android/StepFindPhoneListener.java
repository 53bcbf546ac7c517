package com.SeldeDor.android;

import android.view.View;

/**
 * Stores the "stepFindPhone" key before openScreen reads it from the same field.
 */
final class StepFindPhoneListener implements View.OnClickListener {
  final ActivityRequestTask owner;

  StepFindPhoneListener(ActivityRequestTask paramActivityRequestTask)
  {
    this.owner = paramActivityRequestTask;
  }

  public final void onClick(View paramView)
  {
    owner.activities.bonitaPhoneKey = "stepFindPhone";
    owner.activities.openScreen(owner.activities.bonitaPhoneKey);
  }
}
