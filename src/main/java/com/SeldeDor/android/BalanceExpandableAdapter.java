package com.SeldeDor.android;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.Balance;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Transfer list: one group per title and, under it, one row per client balance of that title.
 * The amount typed in a row is kept in its balance as the transaction sale amount, which is what
 * BalanceTransferTask sends.
 */
final class BalanceExpandableAdapter extends TitledGroupsAdapter {
	/**
	 * This is the same map given to the parent, typed here for Balance items.
	 */
	final Map<String, List<Balance>> balances;
	/** The list showing this adapter; its rows hold the amount fields. */
	ExpandableListView transferList;

	/**
	 * The cast is unchecked, so every list in balances must hold Balance items or getChildView
	 * throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	BalanceExpandableAdapter(Context context, List<String> groupTitles, Map<String, ? extends List<?>> balances, ConfigValidator validator) {
		super(context, groupTitles, balances, validator);
		this.balances = (Map<String, List<Balance>>) balances;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each watcher below is
		// added to a fresh view and never stacks on a recycled one.
		View row = inflate("traspasos_listview_row");
		final Balance balance = (Balance) getChild(groupPosition, childPosition);
		// US format always uses a dot for decimals and a comma for grouping, whatever the device
		// locale; e.g. 1234.5 shows as "1,234.5".
		NumberFormat nf = NumberFormat.getInstance(Locale.US);

		((TextView) row.findViewById(validator.getValueOf("txtHeaderBrand"))).setText(Labels.ClientAlias.getValue());
		((TextView) row.findViewById(validator.getValueOf("txtHeaderbalance_current"))).setText(Labels.Balance.getValue());
		((TextView) row.findViewById(validator.getValueOf("txtHeaderTransferIn"))).setText(Labels.Transfer_In.getValue());
		((TextView) row.findViewById(validator.getValueOf("txtHeaderTransferOut"))).setText(Labels.Transfer_Out.getValue());
		((TextView) row.findViewById(validator.getValueOf("txtHeaderAmountToTransfer"))).setText(Labels.Amount.getValue());

		// BalanceLoadTask puts the client alias in the brand name.
		((TextView) row.findViewById(validator.getValueOf("txtBrand"))).setText(balance.getBalance_Brand_Name());
		((TextView) row.findViewById(validator.getValueOf("txtbalance_current"))).setText(nf.format(balance.getBalance_Current()));
		((TextView) row.findViewById(validator.getValueOf("txtTransferIn"))).setText(nf.format(balance.getBalance_Transfer_IN()));
		((TextView) row.findViewById(validator.getValueOf("txtTransferOut"))).setText(nf.format(balance.getBalance_Transfer_Out()));

		TextView amount = (TextView) row.findViewById(validator.getValueOf("txtAmountToTransfer"));
		// A zero amount shows as an empty field rather than "0.0".
		amount.setText(balance.getTransaction_Sale_Amount() != 0 ? String.valueOf(balance.getTransaction_Sale_Amount()) : Labels.Empty.getValue());
		amount.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable newValue) {
				// Text that is empty or not a number counts as 0, so that balance is not sent.
				double value = 0;
				try {
					value = Double.parseDouble(newValue.toString());
				} catch (NumberFormatException e) {
				}
				// The amount is stored on every change, so the balance always matches the visible
				// text.
				balance.setTransaction_Sale_Amount(value);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		return row;
	}
}
