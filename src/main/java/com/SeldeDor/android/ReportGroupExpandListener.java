/*
 * Expand callback registered on the report list by TransactionsReportTask; it keeps that task and
 * does nothing on expand.
 */
package com.SeldeDor.android;

final class ReportGroupExpandListener
    implements android.widget.ExpandableListView.OnGroupExpandListener
{

    ReportGroupExpandListener(TransactionsReportTask transactionsreporttask)
    {
        parent = transactionsreporttask;
    }

    final TransactionsReportTask parent;

    public final void onGroupExpand(int groupPosition)
    {
    }
}
