/*
 * Child-click handler for an expandable list that keeps a ReportTask reference but does nothing
 * with it, returning false so the click is not consumed.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.ExpandableListView;

final class ChildClickListener
    implements android.widget.ExpandableListView.OnChildClickListener
{


    ChildClickListener(ReportTask reporttask)
    {
        parent = reporttask;
    }

    final ReportTask parent;

    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int groupPosition, int childPosition, long id)
    {
        return false;
    }
}
