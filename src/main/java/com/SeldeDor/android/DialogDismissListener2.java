/*
 * Cancels the given dialog on click; Dialog.cancel runs the dialog's cancel listener, if one is
 * set, and then dismisses it.
 */
package com.SeldeDor.android;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener2 implements View.OnClickListener {
        final Activities activity;
        final AlertDialog dialog;

        DialogDismissListener2(Activities activities, AlertDialog dialog) {
            activity = activities;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            dialog.cancel();
        }
}
