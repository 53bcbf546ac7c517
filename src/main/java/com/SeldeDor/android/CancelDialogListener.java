/*
 * Button handler that closes the shared alertDialog through cancel(), which also runs any cancel
 * listener set on it.
 */
package com.SeldeDor.android;

import android.view.View;

final class CancelDialogListener implements View.OnClickListener {

	final Activities activities;
	
	CancelDialogListener(final Activities activities){
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v) {
		this.activities.alertDialog.cancel();
	}

}
