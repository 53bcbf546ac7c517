/*
 * Expand callback that stores a ReportTask reference and does nothing when a group expands.
 */
package com.SeldeDor.android;

final class GroupExpandListener
    implements android.widget.ExpandableListView.OnGroupExpandListener
{

    GroupExpandListener(ReportTask reporttask)
    {
        parent = reporttask;
    }

    final ReportTask parent;

    public final void onGroupExpand(int groupPosition)
    {
    }
}
