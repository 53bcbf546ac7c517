/*
 * Group-collapse callback installed on the balance list; it holds the load task but does nothing
 * when a group closes.
 */
package com.SeldeDor.android;

import android.widget.ExpandableListView;

final class BalanceGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final BalanceLoadTask task;

	BalanceGroupCollapseListener(final BalanceLoadTask coreApiBalanceLoadTask) {
		this.task = coreApiBalanceLoadTask;
	}

	@Override
	public final void onGroupCollapse(final int groupPosition) {
	}
}
