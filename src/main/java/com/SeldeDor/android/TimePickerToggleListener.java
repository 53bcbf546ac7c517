package com.SeldeDor.android;

import android.view.View;

import java.util.Calendar;

/**
 * Sets the time picker to the current time minus the stored offset, then toggles it and writes the
 * time.
 */
final class TimePickerToggleListener implements View.OnClickListener {
    
    final Activities activities;
    
    TimePickerToggleListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        Activities.startAnimation(this.activities, v, AnimResources.anim_dance1);
        final Calendar instance = Calendar.getInstance();
        // The offset is subtracted in milliseconds, so an offset of 3600000 shows the time one
        // hour earlier.
        instance.setTimeInMillis(Calendar.getInstance().getTimeInMillis() - this.activities.timeOffset);
        final int hour = instance.get(Calendar.HOUR_OF_DAY);
        final int minute = instance.get(Calendar.MINUTE);
        this.activities.caicTimePicker.setCurrentHour(hour);
        this.activities.caicTimePicker.setCurrentMinute(minute);
        this.activities.caicTimePicker.setVisibility(this.activities.caicTimePicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        this.activities.caicDatePicker.setVisibility(View.GONE);
        this.activities.caicTimeView.clearAnimation();
        // Seconds are always written as 0, so 9:05 becomes 09:05:00.
        this.activities.caicTimeEtx.setText(String.format("%02d:%02d:%02d",
            this.activities.caicTimePicker.getCurrentHour(),
            this.activities.caicTimePicker.getCurrentMinute(),
            0));
        Activities.refreshCaicTotals(this.activities);
    }
}
