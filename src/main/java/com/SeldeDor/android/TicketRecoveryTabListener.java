/*
 * Click handler for the ticket recovery tab. It shows the content flipper at the matching child,
 * hides the title, and then opens the product-type dialog with today's date as both start and end
 * in yyyy-MM-dd form.
 */
package com.SeldeDor.android;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

final class TicketRecoveryTabListener extends OverlayClickListener {

	final Activities activities;
	
	TicketRecoveryTabListener(final Activities activities){
		super(activities);
		this.activities = activities;
	}
	
	@Override
	public final void onClick(final View v){
		super.onClick(v);
		this.activities.easyAccessMenu.setVisibility(View.GONE);
		this.activities.contentFlipper.setVisibility(View.VISIBLE);
		// The child is the last position of "ticket_recovery" in appConfig.ids plus one, so a
		// missing id selects child 0.
		this.activities.contentFlipper.setDisplayedChild(Arrays.asList(this.activities.appConfig.ids)
				.lastIndexOf(this.activities.resourceIds.getId("ticket_recovery")) + 1);
		this.activities.hideTitle();
		final Calendar today = Calendar.getInstance();
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Both dates come from one Calendar instant, so the range is always the single current
		// day.
		final String starDate = sdf.format(today.getTime());
		final String endDate = sdf.format(today.getTime());
		Activities.showProductTypeDialog(this.activities, starDate, endDate);
	}
	
}
