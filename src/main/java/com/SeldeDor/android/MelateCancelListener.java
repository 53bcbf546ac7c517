/*
 * Attached to the progress dialog by MelateTicketTask.onPreExecute; cancelling that dialog calls
 * cancel(true) on the ticket task.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class MelateCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    MelateCancelListener(MelateTicketTask task)
    {
        this.task = task;
    }

    final MelateTicketTask task;

    public final void onCancel(DialogInterface dialoginterface)
    {
        task.cancel(true);
    }
}
