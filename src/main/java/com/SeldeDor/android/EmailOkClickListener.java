package com.SeldeDor.android;

import android.app.AlertDialog;
import android.view.View;

/**
 * Events for Dialog View
 * */
final class EmailOkClickListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Instance.</p><br/>
	 * */
	final MenuBarActivity activity;
	final String subject;
	final String filePath;
	/**
	 * <p>Dialog closed after the click.</p><br/>
	 * */
	final AlertDialog dialog;

	/**
	 * subject and filePath are passed straight to saveTicketAsPng.
	 */
	EmailOkClickListener(MenuBarActivity activity, String subject, String filePath, AlertDialog dialog){
		this.activity = activity;
		this.subject = subject;
		this.filePath = filePath;
		this.dialog = dialog;
	}
	/**
	 * <p>Click Event for Dialog Ok Button.</p><br/>
	 * */
	@Override
	public final void onClick(View v) {
		// The dialog is cancelled only after the save call returns; an exception leaves it open.
		activity.saveTicketAsPng(subject, filePath);
		dialog.cancel();
		
	}
}
