/*
 * Does the same as CheckBoxToggleListener. Each click flips the shared towing flag and sets the
 * CAIC towing button's image to match.
 */
package com.SeldeDor.android;

import android.view.View;

final class CheckBoxToggleSecondListener implements View.OnClickListener {
    
    final Activities activities;
    
    CheckBoxToggleSecondListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        // Both towing listeners change the same field, so a click on either one undoes a click on
        // the other.
        this.activities.isTowing = !this.activities.isTowing;
        this.activities.caicTowingBtn.setBackgroundResource(this.activities.resourceIds.getResourceId(this.activities.isTowing ? "checked" : "unchecked"));
    }
}
