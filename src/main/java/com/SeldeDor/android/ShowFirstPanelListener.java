/*
 * Shows the main CAIC layout and hides the optional one.
 */
package com.SeldeDor.android;

import android.view.View;

final class ShowFirstPanelListener implements View.OnClickListener {
    
    final Activities activities;
    
    ShowFirstPanelListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activities.caicMainLayout.setVisibility(View.VISIBLE);
        this.activities.caicOptionalLayout.setVisibility(View.GONE);
    }
}
