package com.SeldeDor.android;

import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	final MenuBarActivity activity;
	
	LogoutClickListener(MenuBarActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Clearing these cached values forces the next screen to reload labels, products, configs,
	 * brand and number instead of reusing stale ones.
	 */
	@Override //reinicializa las variables modificadas para forzar una nueva carga de la informacion
	public final void onClick(DialogInterface dialog, int which)
	{
		DeviceUtils.labelsResponse = null;
		DeviceUtils.productsByType = null;
		DeviceUtils.configs = null;
		DeviceUtils.currentLogin = null;
		DeviceUtils.currentPassword = null;
		
		activity.onBackPressed();
	}
	
}
