package com.SeldeDor.android;

import android.app.AlertDialog;
import android.view.View;

/**
 * Events for Dialog Views
 */
final class CancelDialogListener2 implements View.OnClickListener{
	/**
	 * <p>Parent Activity Object.</p><br/>
	 * */
	final MenuBarActivity activity;
	/**
	 * <p>Dialog closed by this listener.</p><br/>
	 * */
	final AlertDialog dialog;
	
	/**
	 * The dialog passed in is the one cancelled on click.
	 */
	CancelDialogListener2(MenuBarActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * <p>Set's click event for Dialog Cancel Button.</p><br/>
	 * */
	@Override
	public final void onClick(View v) {
		// cancel rather than dismiss, so any cancel listener on the dialog also runs.
		dialog.cancel();
	}
}
