/*
 * Group-expand callback installed on the balance list; it holds the load task but does nothing
 * when a group opens.
 */
package com.SeldeDor.android;

import android.widget.ExpandableListView;

final class BalanceGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final BalanceLoadTask task;

	BalanceGroupExpandListener(final BalanceLoadTask coreApiBalanceLoadTask) {
		this.task = coreApiBalanceLoadTask;
	}

	@Override
	public final void onGroupExpand(final int groupPosition) {
	}
}
