package com.SeldeDor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.GenericItem;

import java.util.List;
import java.util.Map;

/**
 * Bonita Card phone lists: one group per key of groups (titled from titles) and, under it, one row per phone (item key). With
 * showStatus each row also shows its status text (item value). With selectable, the rows of the
 * group named title can be marked: a marked phone holds the blank-space label as its value, which
 * is what DeleteSelectedPhonesClickListener looks for.
 */
final class PhoneGroupAdapter extends BaseExpandableListAdapter {
	final List<String> titles;
	final Map<String, List<GenericItem>> groups;
	final Context context;
	final ConfigValidator validator;
	final boolean selectable;
	final String title;
	final boolean showStatus;

	PhoneGroupAdapter(List<String> titles, Map<String, List<GenericItem>> groups, Context context, ConfigValidator validator) {
		this(titles, groups, context, validator, false, Labels.Empty.getValue(), false);
	}

	PhoneGroupAdapter(List<String> titles, Map<String, List<GenericItem>> groups, Context context, ConfigValidator validator,
			boolean selectable, String title) {
		this(titles, groups, context, validator, selectable, title, false);
	}

	PhoneGroupAdapter(List<String> titles, Map<String, List<GenericItem>> groups, Context context, ConfigValidator validator,
			boolean selectable, String title, boolean showStatus) {
		this.titles = titles;
		this.groups = groups;
		this.context = context;
		this.validator = validator;
		this.selectable = selectable;
		this.title = title;
		this.showStatus = showStatus;
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		List<GenericItem> items = groups.get(titles.get(groupPosition));
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return titles.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return groups.get(titles.get(groupPosition)).get(childPosition);
	}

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

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View groupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(validator.getValueOf("list_title"), null);
		((TextView) groupView.findViewById(validator.getValueOf("Sales_Report_Title"))).setText(titles.get(groupPosition));
		return groupView;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View row = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(validator.getValueOf("bonita_card_row"), null);
		final GenericItem item = (GenericItem) getChild(groupPosition, childPosition);
		((TextView) row.findViewById(validator.getValueOf("BonitaTelTxt"))).setText(item.getKey().toString());
		TextView status = (TextView) row.findViewById(validator.getValueOf("BonitaTelDescTxt"));
		status.setText(item.getValue().toString());
		status.setVisibility(showStatus ? View.VISIBLE : View.GONE);
		final View markButton = row.findViewById(validator.getValueOf("BonitaBtn"));
		if (selectable && titles.get(groupPosition).equals(title)) {
			markButton.setBackgroundResource(validator.getValueOf(isMarked(item) ? "checked" : "unchecked"));
			markButton.setVisibility(View.VISIBLE);
			markButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					item.setValue(isMarked(item) ? Labels.Empty.getValue() : Labels.Blank_Space.getValue());
					markButton.setBackgroundResource(validator.getValueOf(isMarked(item) ? "checked" : "unchecked"));
				}
			});
		} else {
			markButton.setVisibility(View.GONE);
		}
		return row;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return selectable;
	}

	private static boolean isMarked(GenericItem item) {
		return Labels.Blank_Space.getValue().equals(item.getValue());
	}
}
