/*
 * Group-click handler for the transactions report list; returning false keeps the default expand
 * and collapse, and the stored task is not read here.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.ExpandableListView;

final class ReportGroupClickListener
    implements ExpandableListView.OnGroupClickListener
{

    ReportGroupClickListener(TransactionsReportTask transactionsreporttask)
    {
        parent = transactionsreporttask;
    }

    final TransactionsReportTask parent;

    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int groupPosition, long id)
    {
        return false;
    }
}
