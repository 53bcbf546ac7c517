/*
 * Dialog button handler that, whichever button was pressed, clears the static
 * DeviceUtils.labelsResponse and then runs the activity's back-press handling.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final Activities activity;
    ExitDialogClickListener(final Activities activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeviceUtils.labelsResponse = null;
        this.activity.onBackPressed();
    }
}
