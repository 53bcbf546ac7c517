package com.SeldeDor.android;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.SeldeDor.android.enumerators.Labels;

import java.util.List;
import java.util.Map;

/**
 * Report list: one group per key of groupKeys and, under it, the rows stored for that key. A group
 * key holds the text to show before its first line break (what follows only keeps keys apart);
 * with hideTreeViewIcon the groups are table rows whose columns are separated by tabs, and a key
 * marked with "¤" after the line break is the table's header. Each row is a one-entry map from a
 * label to its value.
 */
final class ReportAdapter extends BaseExpandableListAdapter {
	/** Most columns a table row can show (list_childs_n_column). */
	private static final String[] COLUMN_IDS = {"textView", "textView2", "textView3", "textView4", "textView5", "textView6", "textView7"};

	final Context context;
	final List<String> groupKeys;
	final Map<String, ? extends List<?>> adapterData;
	final boolean hideTreeViewIcon;
	final ConfigValidator validator;

	ReportAdapter(Context context, List<String> groupKeys, Map<String, ? extends List<?>> adapterData, ConfigValidator validator) {
		this(context, groupKeys, adapterData, false, validator);
	}

	ReportAdapter(Context context, List<String> groupKeys, Map<String, ? extends List<?>> adapterData, boolean hideTreeViewIcon, ConfigValidator validator) {
		this.context = context;
		this.groupKeys = groupKeys;
		this.adapterData = adapterData;
		this.hideTreeViewIcon = hideTreeViewIcon;
		this.validator = validator;
	}

	@Override
	public final int getGroupCount() {
		return groupKeys.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		List<?> rows = adapterData.get(groupKeys.get(groupPosition));
		return rows == null ? 0 : rows.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groupKeys.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return adapterData.get(groupKeys.get(groupPosition)).get(childPosition);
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
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		String key = groupKeys.get(groupPosition);
		int lineBreak = key.indexOf(Labels.New_Line.getValue());
		String text = lineBreak < 0 ? key : key.substring(0, lineBreak);
		View groupView;
		if (hideTreeViewIcon) {
			groupView = inflater.inflate(validator.getValueOf("list_childs_n_column"), null);
			String[] columns = text.split(Labels.Horizontal_Tab.getValue());
			boolean header = lineBreak >= 0 && key.startsWith("¤", lineBreak + 1);
			for (int i = 0; i < COLUMN_IDS.length; i++) {
				TextView column = (TextView) groupView.findViewById(validator.getValueOf(COLUMN_IDS[i]));
				if (i < columns.length) {
					column.setText(columns[i]);
					column.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
					column.setVisibility(View.VISIBLE);
				} else {
					column.setVisibility(View.GONE);
				}
			}
		} else {
			groupView = inflater.inflate(validator.getValueOf("list_title"), null);
			((TextView) groupView.findViewById(validator.getValueOf("Sales_Report_Title"))).setText(text);
		}
		return groupView;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View childView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(validator.getValueOf("list_childs"), null);
		TextView title = (TextView) childView.findViewById(validator.getValueOf("Sales_Report_Child_Title"));
		TextView value = (TextView) childView.findViewById(validator.getValueOf("Sales_Report_Child"));
		title.setText(Labels.Empty.getValue());
		value.setText(Labels.Empty.getValue());
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) getChild(groupPosition, childPosition)).entrySet()) {
			title.setText(String.valueOf(entry.getKey()));
			value.setText(entry.getValue() == null ? Labels.Empty.getValue() : entry.getValue().toString());
		}
		return childView;
	}

	/**
	 * Rows must be selectable, or the list never reports a tap on them (ReportChildClickListener).
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
