package com.SeldeDor.android;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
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
final class ReportAdapter extends TitledGroupsAdapter {
	/** Most columns a table row can show (list_childs_n_column). */
	private static final String[] COLUMN_IDS = {"textView", "textView2", "textView3", "textView4", "textView5", "textView6", "textView7"};

	final boolean hideTreeViewIcon;

	ReportAdapter(Context context, List<String> groupKeys, Map<String, ? extends List<?>> adapterData, ConfigValidator validator) {
		this(context, groupKeys, adapterData, false, validator);
	}

	ReportAdapter(Context context, List<String> groupKeys, Map<String, ? extends List<?>> adapterData, boolean hideTreeViewIcon, ConfigValidator validator) {
		super(context, groupKeys, adapterData, validator);
		this.hideTreeViewIcon = hideTreeViewIcon;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		String key = titles.get(groupPosition);
		// When there is no line break, the whole key is shown.
		int lineBreak = key.indexOf(Labels.New_Line.getValue());
		String text = lineBreak < 0 ? key : key.substring(0, lineBreak);
		if (!hideTreeViewIcon) {
			return titleRow(text);
		}
		View groupView = inflate("list_childs_n_column");
		String[] columns = text.split(Labels.Horizontal_Tab.getValue());
		// The header mark must come right after the line break, e.g. "Name" tab "Total" followed
		// by a line break and "¤".
		boolean header = lineBreak >= 0 && key.startsWith("¤", lineBreak + 1);
		// Columns past the seventh are dropped, and unused column views are hidden.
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
		return groupView;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call, so text set for another child never carries
		// over.
		View childView = inflate("list_childs");
		TextView title = (TextView) childView.findViewById(validator.getValueOf("Sales_Report_Child_Title"));
		TextView value = (TextView) childView.findViewById(validator.getValueOf("Sales_Report_Child"));
		// Both fields start empty, so an empty map shows a blank row. With several entries the
		// last one iterated wins, and a null value shows as empty.
		title.setText(Labels.Empty.getValue());
		value.setText(Labels.Empty.getValue());
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) getChild(groupPosition, childPosition)).entrySet()) {
			title.setText(String.valueOf(entry.getKey()));
			value.setText(entry.getValue() == null ? Labels.Empty.getValue() : entry.getValue().toString());
		}
		return childView;
	}
}
