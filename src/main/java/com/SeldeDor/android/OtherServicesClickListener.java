/*
 * Makes the content flipper visible, shows the child one past the last position of otros_servicios
 * in appConfig.ids, and then calls showMainMenu. Unlike the two return listeners, it resets no
 * form.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class OtherServicesClickListener extends OverlayClickListener {
    final Activities activity;
    OtherServicesClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        this.activity.contentFlipper.setVisibility(View.VISIBLE);
        int serviciosIndex = Arrays.asList(this.activity.appConfig.ids).lastIndexOf(this.activity.resourceIds.getResourceId("otros_servicios"));
        this.activity.contentFlipper.setDisplayedChild(serviciosIndex + 1);
        this.activity.showMainMenu();
    }
}
