/*
 * Spinner selection listener whose two callbacks only forward to SpinnerSelectionListener2, so
 * selecting or clearing an item gets exactly the base behaviour with nothing added.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

final class IdleSpinnerListener extends SpinnerSelectionListener2 {
    final Activities activity;
    IdleSpinnerListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        super.onItemSelected(parent, v, pos, id);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        super.onNothingSelected(parent);
    }
}
