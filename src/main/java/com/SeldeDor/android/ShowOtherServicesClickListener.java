/*
 * Shows the content flipper on the child that comes right after the "otros_servicios" resource id
 * in the app's id list.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class ShowOtherServicesClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    ShowOtherServicesClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        
        this.activities.contentFlipper.setVisibility(View.VISIBLE);
        // The child index is the last position of the id plus one. A position of 2 shows child 3,
        // and an id not in the list gives -1 + 1 = 0, the first child.
        this.activities.contentFlipper.setDisplayedChild(Arrays.asList(this.activities.appConfig.ids).lastIndexOf(this.activities.resourceIds.getResourceId("otros_servicios")) + 1);
    }
}
