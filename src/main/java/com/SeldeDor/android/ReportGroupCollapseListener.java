/*
 * Collapse callback registered on the report list by TransactionsReportTask; it keeps that task
 * and does nothing on collapse.
 */
package com.SeldeDor.android;

final class ReportGroupCollapseListener
    implements android.widget.ExpandableListView.OnGroupCollapseListener
{

    ReportGroupCollapseListener(TransactionsReportTask transactionsreporttask)
    {
        parent = transactionsreporttask;
    }

    final TransactionsReportTask parent;

    public final void onGroupCollapse(int groupPosition)
    {
    }
}
