/*
 * Spinner selection listener that forwards both callbacks to SpinnerSelectionListener2 unchanged.
 * Any behaviour on selecting or clearing an item therefore comes entirely from that base class and
 * the activity it was given.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

final class NoOpItemSelectedListener2 extends SpinnerSelectionListener2 {
        final Activities activity;
        NoOpItemSelectedListener2(final Activities activity) {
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
