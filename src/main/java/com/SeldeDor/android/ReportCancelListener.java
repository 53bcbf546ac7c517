/*
 * Attached to the progress dialog by TransactionsReportTask.onPreExecute; cancelling that dialog
 * calls cancel(true) on the report task.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class ReportCancelListener
    implements DialogInterface.OnCancelListener
{

    ReportCancelListener(TransactionsReportTask transactionsreporttask)
    {
        this.task = transactionsreporttask;
    }

    final TransactionsReportTask task;

    public final void onCancel(DialogInterface dialoginterface)
    {
        task.cancel(true);
    }
}
