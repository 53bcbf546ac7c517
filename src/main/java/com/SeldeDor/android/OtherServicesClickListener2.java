package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

final class OtherServicesClickListener2 extends OverlayClickListener {

    OtherServicesClickListener2(Activities activities)
    {
        super(activities);
        activity = activities;
    }

    public final void onClick(View view)
    {
        super.onClick(view);
        activity.contentFlipper.setVisibility(View.VISIBLE);
        // The flipper child is found from the last position of this screen id in ids, plus
        // one. A missing id gives -1 + 1 = 0.
        activity.contentFlipper.setDisplayedChild(1 + Arrays.asList(activity.appConfig.ids).lastIndexOf(activity.resourceIds.getId("otros_servicios")));
    }

    final Activities activity;
}
