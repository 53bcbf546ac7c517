/*
 * Runs the parent overlay click handling and then shows the Bonita card information text in a
 * message titled with the Info label.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class InfoBonitaCardClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    InfoBonitaCardClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        this.activities.showTitledMessage(Labels.InfoBonitaCard.getValue(), Labels.Info.getValue());
    }
}
