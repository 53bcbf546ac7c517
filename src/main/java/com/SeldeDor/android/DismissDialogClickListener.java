package com.SeldeDor.android;

import android.view.View;

/**
 * Closes the products menu held in activity.alertDialog.
 */
final class DismissDialogClickListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Object.</p><br/>
	 * */
	final MenuBarActivity activity;

	DismissDialogClickListener(MenuBarActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * <p>Set's click event for Dialog Cancel Product Menu Buttons.</p><br/>
	 * */
	@Override
	public final void onClick(View v) {
		// Cancels whatever dialog alertDialog holds at click time.
		activity.alertDialog.cancel();
	}
}
