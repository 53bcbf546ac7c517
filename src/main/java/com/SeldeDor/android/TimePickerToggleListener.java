/*
 * On a click, animates the pressed view and sets the CAIC time picker to the device time minus the
 * shared server time offset. It then shows or hides the time picker and closes the date picker.
 * The field is filled from the picker and the summary refreshed.
 */
package com.SeldeDor.android;

import android.view.View;

import java.util.Calendar;

final class TimePickerToggleListener implements View.OnClickListener {
    
    final Activities activities;
    
    TimePickerToggleListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        Activities.toggleAnimation(this.activities, v, AnimResources.anim_dance1);
        final Calendar instance = Calendar.getInstance();
        // The offset is subtracted in milliseconds. An offset of 60000 moves the time back by one
        // minute, and a negative offset moves it forward.
        instance.setTimeInMillis(Calendar.getInstance().getTimeInMillis() - this.activities.serverTimeOffset);
        final int hour = instance.get(Calendar.HOUR_OF_DAY);
        final int minute = instance.get(Calendar.MINUTE);
        // The picker is reset to the adjusted time on every click, even when the click hides it.
        this.activities.caicTimePkr.setCurrentHour(hour);
        this.activities.caicTimePkr.setCurrentMinute(minute);
        this.activities.caicTimePkr.setVisibility(this.activities.caicTimePkr.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Closing the date picker and stopping its button's animation keeps only one picker
        // active.
        this.activities.caicDatePkr.setVisibility(View.GONE);
        this.activities.caicDatePickerBtn.clearAnimation();
        // The seconds are always zero. For example, 14 and 30 give "14:30:00".
        this.activities.caicTimeEtx.setText(String.format("%02d:%02d:%02d",
            this.activities.caicTimePkr.getCurrentHour(),
            this.activities.caicTimePkr.getCurrentMinute(),
            0));
        Activities.updateCaicSummary(this.activities);
    }
}
