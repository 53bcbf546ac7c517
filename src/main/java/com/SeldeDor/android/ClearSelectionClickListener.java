/*
 * Runs the base overlay click handling and then shows the Zuggy sale form again on the shared
 * activity.
 */
package com.SeldeDor.android;

import android.view.View;

final class ClearSelectionClickListener extends OverlayClickListener {
    final Activities activity;
    ClearSelectionClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        Activities.showZuggySaleForm(this.activity);
    }
}
