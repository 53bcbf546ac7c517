/*
 * Shows a dialog listing the device MAC address, IMEI and app version name, titled with the
 * configured app name, after the base overlay handling has hidden the secondary menu bar and
 * keyboard.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class AboutClickListener extends OverlayClickListener {
	final MenuBarActivity activity;
	
	AboutClickListener(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activity.menuBarSecondary.setVisibility(View.GONE);

		// show about screen
		try {
			activity.textBuilder = new StringBuilder();
			activity.textBuilder.append(Labels.MAC.getValue()).append(Labels.Colon.getValue()).append(DeviceUtils.getMacAddress(activity.context));
			activity.textBuilder.append(Labels.New_Line.getValue()).append(Labels.IMEI.getValue()).append(Labels.Colon.getValue()).append(DeviceUtils.getImei(activity.context));
			activity.textBuilder.append(Labels.New_Line.getValue()).append(Labels.Version.getValue()).append(Labels.Colon.getValue()).append(activity.context.getPackageManager().getPackageInfo(activity.context.getPackageName(), 0).versionName);

			activity.showTitledMessage(activity.textBuilder.toString(), activity.appConfig.configurations.getApp_Name());
		}
		catch (Exception ex) {}
	}
}
