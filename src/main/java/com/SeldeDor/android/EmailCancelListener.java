/*
 * Cancelling the dialog cancels the send task with interruption, so onCancelled runs instead of
 * onPostExecute.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class EmailCancelListener implements DialogInterface.OnCancelListener
{
	final EmailSendTask task;
		
	EmailCancelListener(EmailSendTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) 
	{
		task.cancel(true);
	}
	
}
