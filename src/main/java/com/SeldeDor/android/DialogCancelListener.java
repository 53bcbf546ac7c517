/*
 * Dialog button callback that cancels the dialog it was fired from, whichever button was pressed.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener{
	final MenuBarActivity activity;

	DialogCancelListener(MenuBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
