/*
 * Click handler that starts a balance transfer from the data already loaded in the transfer list.
 * It first prepares the shared progressDialog2, then hands the balances map from the list's
 * adapter to a BalanceTransferTask and starts that task.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.Balance;

import java.util.List;
import java.util.Map;

final class BalanceClickListener extends OverlayClickListener {

	final Activities activities;
	
	BalanceClickListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v){
		super.onClick(v);
		// The dialog is only built here and is never shown in this method; it replaces any earlier
		// dialog stored in progressDialog2.
		this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
		this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
		this.activities.progressDialog2.setCancelable(false);
		this.activities.progressDialog2.setMax(150);
		// The cast requires the transfer list's adapter to be a BalanceExpandableAdapter; any
		// other adapter makes it throw ClassCastException.
		final BalanceExpandableAdapter adapter = (BalanceExpandableAdapter) this.activities.transferList.getExpandableListAdapter();
		// The adapter's own map is passed to the task, not a new map built from it.
		final Map<String, List<Balance>> source = adapter.balances;
		final BalanceTransferTask task = new BalanceTransferTask(this.activities, this.activities.context, source);
		task.execute();
	}
	
}
