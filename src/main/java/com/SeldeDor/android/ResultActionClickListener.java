package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.JsonEntryReader;

/**
 * Click events of the result dialog's action button.
 */
final class ResultActionClickListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Object.</p><br/>
	 * */
	final MenuBarActivity activity;
	/**
	 * <p>Ticket text; empty for a failed operation.</p><br/>
	 * */
	final String ticketText;
	/**
	 * <p>Entry handed on to the ticket dialog.</p><br/>
	 * */
	final JsonEntryReader entry;
	/**
	 * These four values are passed unchanged to showTicketDialog.
	 */
	final String ticketName;
	final long folioNumber;
	final String phone;
	final int productType; 
	
	/**
	 * entry may be null, and the ticket dialog is then skipped.
	 */
	ResultActionClickListener(MenuBarActivity activity, String ticketText, JsonEntryReader entry, String ticketName, long folioNumber, String phone, int productType){
		this.activity = activity;
		this.ticketText = ticketText;
		this.entry = entry;
		this.ticketName = ticketName;
		this.folioNumber = folioNumber;
		this.phone = phone;
		this.productType = productType;
	}
	
	/**
	 * <p>Opens the ticket dialog for a successful operation and closes the result dialog.</p><br/>
	 * */
	@Override
	public final void onClick(View v) {
		// Opens the ticket only for a non-empty ticket text with an entry; the result dialog is closed in
		// either case.
		if(!ticketText.equals(Labels.Empty.getValue()) && entry != null){
			activity.showTicketDialog(ticketText, ticketName, folioNumber, phone, productType, entry);
		}
		// activity.alertDialog must be non-null here, or this throws.
		activity.alertDialog.cancel();
	}
}
