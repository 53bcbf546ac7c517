/*
 * Group-click handler installed on the balance list; returning false leaves the click unconsumed,
 * so the list's own expand and collapse toggling still happens.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.ExpandableListView;

final class BalanceGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final BalanceLoadTask task;

	BalanceGroupClickListener(final BalanceLoadTask coreApiBalanceLoadTask) {
		this.task = coreApiBalanceLoadTask;
	}

	@Override
	public final boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
		return false;
	}
}
