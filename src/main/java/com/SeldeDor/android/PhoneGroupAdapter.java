package com.SeldeDor.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
final class PhoneGroupAdapter extends TitledGroupsAdapter {
	final boolean selectable;
	final String title;
	final boolean showStatus;

	PhoneGroupAdapter(List<String> titles, Map<String, List<GenericItem>> groups, Context context, ConfigValidator validator) {
		// Builds a read-only list with no marking, no status text and no group title to match.
		this(titles, groups, context, validator, false, Labels.Empty.getValue(), false);
	}

	PhoneGroupAdapter(List<String> titles, Map<String, List<GenericItem>> groups, Context context, ConfigValidator validator,
			boolean selectable, String title) {
		this(titles, groups, context, validator, selectable, title, false);
	}

	PhoneGroupAdapter(List<String> titles, Map<String, List<GenericItem>> groups, Context context, ConfigValidator validator,
			boolean selectable, String title, boolean showStatus) {
		super(context, titles, groups, validator);
		this.selectable = selectable;
		this.title = title;
		this.showStatus = showStatus;
	}

	@Override
	public final int getGroupCount() {
		return rows.size();
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so no mark listener from another item is left on
		// a recycled view.
		View row = inflate("bonita_card_row");
		final GenericItem item = (GenericItem) getChild(groupPosition, childPosition);
		((TextView) row.findViewById(validator.getValueOf("BonitaTelTxt"))).setText(item.getKey().toString());
		TextView status = (TextView) row.findViewById(validator.getValueOf("BonitaTelDescTxt"));
		status.setText(item.getValue().toString());
		status.setVisibility(showStatus ? View.VISIBLE : View.GONE);
		final View markButton = row.findViewById(validator.getValueOf("BonitaBtn"));
		// Only the group whose title equals title gets mark buttons, and every other group hides
		// them.
		if (selectable && titles.get(groupPosition).equals(title)) {
			markButton.setBackgroundResource(validator.getValueOf(isMarked(item) ? "checked" : "unchecked"));
			markButton.setVisibility(View.VISIBLE);
			markButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Switches the value between empty and the blank-space label, and the button
					// image then follows the new value.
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
		// When selectable is set, rows in every group are selectable, not only those in the titled
		// group.
		return selectable;
	}

	private static boolean isMarked(GenericItem item) {
		return Labels.Blank_Space.getValue().equals(item.getValue());
	}
}
