/*
 * After the parent overlay click handling, clears the top-up form, returns to the main menu and
 * shows the top-up extras, in that order.
 */
package com.SeldeDor.android;

import android.view.View;

final class ResetAllClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    ResetAllClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        
        // The form is reset before the menu and extras are shown.
        this.activities.resetTaeForm();
        this.activities.showMainMenu();
        this.activities.showTaeExtras();
    }
}
