/*
 * Flips the shared towing flag on each click and shows the checked or unchecked image on the CAIC
 * towing button to match.
 */
package com.SeldeDor.android;

import android.view.View;

final class CheckBoxToggleListener implements View.OnClickListener {
    
    final Activities activities;
    
    CheckBoxToggleListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activities.isTowing = !this.activities.isTowing;
        // The resource is chosen after the flip, so the image shows the new state.
        this.activities.caicTowingBtn.setBackgroundResource(this.activities.resourceIds.getResourceId(this.activities.isTowing ? "checked" : "unchecked"));
    }
}
