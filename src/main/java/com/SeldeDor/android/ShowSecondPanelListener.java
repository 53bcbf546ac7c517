/*
 * Hides the main CAIC layout and shows the optional one, the reverse of ShowFirstPanelListener.
 */
package com.SeldeDor.android;

import android.view.View;

final class ShowSecondPanelListener implements View.OnClickListener {
    
    final Activities activities;
    
    ShowSecondPanelListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activities.caicMainLayout.setVisibility(View.GONE);
        this.activities.caicOptionalLayout.setVisibility(View.VISIBLE);
    }
}
