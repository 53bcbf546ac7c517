/*
 * Attached to the progress dialog by TeleviaSaleTask.onPreExecute; cancelling that dialog calls
 * cancel(true) on the sale task.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class TeleviaCancelListener
    implements DialogInterface.OnCancelListener
{

    TeleviaCancelListener(TeleviaSaleTask task)
    {
        this.task = task;
    }

    final TeleviaSaleTask task;

    public final void onCancel(DialogInterface dialoginterface)
    {
        task.cancel(true);
    }
}
