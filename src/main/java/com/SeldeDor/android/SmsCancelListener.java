/*
 * Cancelling the dialog cancels the SMS task with interruption, so onCancelled runs instead of
 * onPostExecute.
 */
package com.SeldeDor.android;

import android.content.DialogInterface;

final class SmsCancelListener implements DialogInterface.OnCancelListener
{
	final SmsSendTask task;

	SmsCancelListener(SmsSendTask task)
	{
		this.task = task;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		task.cancel(true);
	}

}
