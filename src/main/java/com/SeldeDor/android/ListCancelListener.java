/*
 * When the dialog is cancelled, passes that on by calling cancel(true) on the ReportTask given at
 * construction.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class ListCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    ListCancelListener(ReportTask reporttask)
    {
        parent = reporttask;
    }

    final ReportTask parent;

    public final void onCancel(DialogInterface dialoginterface)
    {
        parent.cancel(true);
    }
}
