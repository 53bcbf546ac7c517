/*
 * Clears the Televia form, makes the content flipper visible and shows the page that follows the
 * last position of the otros_servicios id in appConfig.ids.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class OtherServicesBackClickListener extends OverlayClickListener {
    final Activities activity;
    OtherServicesBackClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        Activities.resetTeleviaForm(this.activity);
        this.activity.contentFlipper.setVisibility(View.VISIBLE);
        // If the id is not found, lastIndexOf gives -1 and child 0 is shown.
        int serviciosIndex = Arrays.asList(this.activity.appConfig.ids).lastIndexOf(this.activity.resourceIds.getResourceId("otros_servicios"));
        this.activity.contentFlipper.setDisplayedChild(serviciosIndex + 1);
    }
}
