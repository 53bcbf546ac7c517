package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.JsonEntryReader;

/**
 * Product Menu Object Click Events
 */
final class ItemClickListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Object.</p><br/>
	 * */
	final MenuBarActivity activity;
	/**
	 * <p>Current Item Description.</p><br/>
	 * */
	final String name;
	/**
	 * <p>Current Item or Product in Scope.</p><br/>
	 * */
	final JsonEntryReader item;
	final String code;
	final long amount;
	final String currency;
	final int quantity; 
	
	ItemClickListener(MenuBarActivity activity, String name, JsonEntryReader item, String code, long amount, String currency, int quantity){
		this.activity = activity;
		this.name = name;
		this.item = item;
		this.code = code;
		this.amount = amount;
		this.currency = currency;
		this.quantity = quantity;
	}
	
	/**
	 * <p>Set's click event for Current Item selection on Products Menu.</p><br/>
	 * */
	@Override
	public final void onClick(View v) {
		// Opens the ticket only for a non-empty name with an item; the products menu is closed in
		// either case.
		if(!name.equals(Labels.Empty.getValue()) && item != null){
			activity.showTicketDialog(name, code, amount, currency, quantity, item);
		}
		// activity.alertDialog must be non-null here, or this throws.
		activity.alertDialog.cancel();
	}
}
