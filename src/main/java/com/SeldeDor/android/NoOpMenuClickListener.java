/*
 * Click listener that only runs the parent overlay click handling and adds no action of its own.
 */
package com.SeldeDor.android;

import android.view.View;

final class NoOpMenuClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    NoOpMenuClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
    }
}
