package com.SeldeDor.android;

import android.view.View;

import java.util.Arrays;

/**
 * Shows the Zuggy page in the content flipper and hides the easy-access menu.
 */
final class ZuggyTabClickListener extends OverlayClickListener {
    final Activities activity;
    ZuggyTabClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        this.activity.easyAccessMenu.setVisibility(View.GONE);
        this.activity.contentFlipper.setVisibility(View.VISIBLE);
        int zuggyIndex = Arrays.asList(this.activity.appConfig.ids).lastIndexOf(this.activity.resourceIds.getResourceId("zuggy"));
        // Child index is one more than the page's position in appConfig.ids, so flipper child 0
        // is not a configured page. With the id last at index 2, child 3 is shown.
        this.activity.contentFlipper.setDisplayedChild(zuggyIndex + 1);
        this.activity.hideTitle();
        Activities.showZuggySaleFormFromGrid(this.activity);
        this.activity.zuggyScrollView.setVisibility(View.VISIBLE);
        this.activity.zuggyEasyAccessLayout.setVisibility(View.GONE);
    }
}
