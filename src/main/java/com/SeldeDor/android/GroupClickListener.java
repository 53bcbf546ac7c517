/*
 * Group-click handler holding a ReportTask reference; returning false lets the list still expand
 * or collapse the tapped group as usual.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    GroupClickListener(ReportTask reporttask)
    {
        parent = reporttask;
    }

    final ReportTask parent;

    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int groupPosition, long id)
    {
        return false;
    }
}
