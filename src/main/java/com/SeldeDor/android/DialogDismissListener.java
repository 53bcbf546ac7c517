/*
 * Cancels the dialog whose button was clicked, which closes it.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
