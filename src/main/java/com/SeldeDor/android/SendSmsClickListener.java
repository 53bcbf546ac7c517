/*
 * On click, starts an SMS send task for the ticket at index, then cancels the dialog whether or
 * not a task started.
 */
package com.SeldeDor.android;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class SendSmsClickListener implements View.OnClickListener
{
	final MenuBarActivity activity;
	final int index;
	final long recordId;
	final EditText input;
	final AlertDialog dialog;
		
	SendSmsClickListener(final MenuBarActivity activity, int idx, long id, EditText edit, AlertDialog dlg)
	{
		this.activity = activity;
		index = idx;
		recordId = id;
		input = edit;
		dialog = dlg;
	}
	
	@Override
	public final void onClick(View v) 
	{
		try
		{
			// A null ticket name starts no task, and any exception is swallowed, so dialog.cancel
			// below still runs. The login's clientId fills the task's type parameter and its
			// languageId fills the option parameter.
			String identifier = MenuBarActivity.getTicketName(index);
			if (identifier != null)
				(new SmsSendTask(activity, MenuBarActivity.getLoginResponse().clientId, recordId, identifier, MenuBarActivity.getLoginResponse().languageId, input.getText().toString(), index, activity.context)).execute();
		}
		catch (Exception ex) {  }
		
		dialog.cancel();
	}
	
}
