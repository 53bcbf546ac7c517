/*
 * Focus listener built on OverlayFocusListener. Its onFocusChange calls the base implementation
 * with its arguments unchanged and does nothing more.
 */
package com.SeldeDor.android;

import android.view.View;

final class ServicesReferenceConfirmFocusListener extends OverlayFocusListener {
    final Activities activity;
    ServicesReferenceConfirmFocusListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v , boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
    }
}
