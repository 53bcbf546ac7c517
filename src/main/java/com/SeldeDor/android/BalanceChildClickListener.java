/*
 * Child-click handler installed on the balance list; it keeps the load task but returns false, so
 * the click is not consumed and the list's default handling still applies.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.ExpandableListView;

final class BalanceChildClickListener implements ExpandableListView.OnChildClickListener {
	final BalanceLoadTask task;

	BalanceChildClickListener(final BalanceLoadTask coreApiBalanceLoadTask) {
		this.task = coreApiBalanceLoadTask;
	}

	@Override
	public final boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition,
			final long id) {
		return false;
	}
}
