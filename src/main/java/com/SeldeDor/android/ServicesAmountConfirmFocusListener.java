/*
 * Focus listener for the shared activity that hands every focus change to OverlayFocusListener and
 * adds no handling of its own.
 */
package com.SeldeDor.android;

import android.view.View;

final class ServicesAmountConfirmFocusListener extends OverlayFocusListener {
    final Activities activity;
    ServicesAmountConfirmFocusListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
    }
}
