/*
 * Returns to the main menu and then resets the CAIC form, so a later CAIC entry starts from empty
 * fields.
 */
package com.SeldeDor.android;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    
    final Activities activities;
    
    ConfirmClickListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activities.showMainMenu();
        Activities.resetCaicForm(this.activities);
    }
}
