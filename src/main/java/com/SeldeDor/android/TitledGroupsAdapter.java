package com.SeldeDor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Expandable list of titled groups: one group per title and, under it, the rows the map holds for
 * that title. A group shows its title in list_title.
 */
abstract class TitledGroupsAdapter extends BaseExpandableListAdapter {
	final Context context;
	final List<String> titles;
	final Map<String, ? extends List<?>> rows;
	final ConfigValidator validator;

	TitledGroupsAdapter(Context context, List<String> titles, Map<String, ? extends List<?>> rows, ConfigValidator validator) {
		this.context = context;
		this.titles = titles;
		this.rows = rows;
		this.validator = validator;
	}

	@Override
	public int getGroupCount() {
		return titles.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// A title with no map entry counts as an empty group rather than failing.
		List<?> groupRows = rows.get(titles.get(groupPosition));
		return groupRows == null ? 0 : groupRows.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return titles.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// No null check here: only ask for positions that getChildrenCount reported.
		return rows.get(titles.get(groupPosition)).get(childPosition);
	}

	/**
	 * Ids are plain positions, so they are not stable, as hasStableIds says, and child ids repeat
	 * across groups.
	 */
	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	/** Rows must be selectable, or the list never reports a tap on them. */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// convertView is never reused; every call inflates a fresh title row.
		return titleRow(titles.get(groupPosition));
	}

	final View titleRow(String text) {
		// Layout and view ids are resolved by name through the validator, not through R constants.
		View groupView = inflate("list_title");
		((TextView) groupView.findViewById(validator.getValueOf("Sales_Report_Title"))).setText(text);
		return groupView;
	}

	/** A new row of the named layout for each call, so no row's listeners move to another item. */
	final View inflate(String layout) {
		// Inflated with a null parent, so the layout root's own layout params are not applied.
		return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(validator.getValueOf(layout), null);
	}
}
