/*
 * Collapse callback that stores a ReportTask reference and does nothing when a group collapses.
 */
package com.SeldeDor.android;

final class GroupCollapseListener
    implements android.widget.ExpandableListView.OnGroupCollapseListener
{

    GroupCollapseListener(ReportTask reporttask)
    {
        parent = reporttask;
    }

    final ReportTask parent;

    public final void onGroupCollapse(int groupPosition)
    {
    }
}
