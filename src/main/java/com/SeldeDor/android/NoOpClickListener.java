/*
 * Click listener with an empty onClick that holds the activity but ignores every click.
 */
package com.SeldeDor.android;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    
    final Activities activities;
    
    NoOpClickListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        // NO hace nada
    }
}
