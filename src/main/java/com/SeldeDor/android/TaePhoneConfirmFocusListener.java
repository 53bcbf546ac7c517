/*
 * Relays focus changes of its view to OverlayFocusListener unchanged; the listener itself keeps
 * only the activity passed at construction.
 */
package com.SeldeDor.android;

import android.view.View;

final class TaePhoneConfirmFocusListener extends OverlayFocusListener{
    final Activities activity;
    TaePhoneConfirmFocusListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v , boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
    }
}
