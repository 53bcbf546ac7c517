package com.SeldeDor.android;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel Event for Dialog Buttons Views
 */
final class CloseDialogListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Instance.</p><br/>
	 * */
	final MenuBarActivity activity;
	/**
	 * <p>Dialog closed by this listener.</p><br/>
	 * */
	final AlertDialog dialog;
	
	/**
	 * Holds the dialog that any click on the bound view cancels.
	 */
	CloseDialogListener(MenuBarActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * <p>Close's the Dialog on Click Event.</p><br/>
	 * */
	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
