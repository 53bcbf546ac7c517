package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

/**
 * Shows MAC, IMEI and app version in a titled message after closing the overlay.
 */
final class AboutClickListener extends OverlayClickListener {
	final MenuBarActivity activity49;
	
	AboutClickListener(MenuBarActivity mbactivitya) {
		super(mbactivitya);
		activity49 = mbactivitya;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		activity49.menuBarSecondary.setVisibility(View.GONE);

		// show about screen
		try {
			activity49.textBuilder = new StringBuilder();
			activity49.textBuilder.append(Labels.MAC.getValue()).append(Labels.Colon.getValue()).append(DeviceUtils.getMacAddress(activity49.context));
			activity49.textBuilder.append(Labels.New_Line.getValue()).append(Labels.IMEI.getValue()).append(Labels.Colon.getValue()).append(DeviceUtils.getImei(activity49.context));
			activity49.textBuilder.append(Labels.New_Line.getValue()).append(Labels.Version.getValue()).append(Labels.Colon.getValue()).append(activity49.context.getPackageManager().getPackageInfo(activity49.context.getPackageName(), 0).versionName);

			activity49.showTitledMessage(activity49.textBuilder.toString(), activity49.appConfig.configurations.getApp_Name());
		}
		catch (Exception ex) {}
	}
}
