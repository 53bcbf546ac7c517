/*
 * Attached to the progress dialog by LotterySaleTask.onPreExecute; cancelling that dialog calls
 * cancel(true) on the sale task.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class LotteryCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    LotteryCancelListener(LotterySaleTask lotterysaletask)
    {
        this.task = lotterysaletask;
    }

    final LotterySaleTask task;

    public final void onCancel(DialogInterface dialoginterface)
    {
        task.cancel(true);
    }
}
