/*
 * When the CAIC time picker changes, writes the picked time into the time field with the seconds
 * set to zero and refreshes the CAIC summary.
 */
package com.SeldeDor.android;

import android.widget.TimePicker;

final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {
    
    final Activities activities;
    
    TimePickerChangeListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onTimeChanged(final TimePicker view, final int hourOfDay, final int minute) {
        // The hour and minute come from the picker, not from the callback's parameters. For
        // example, 9 and 5 give "09:05:00".
        this.activities.caicTimeEtx.setText(String.format("%02d:%02d:%02d",
            this.activities.caicTimePkr.getCurrentHour(),
            this.activities.caicTimePkr.getCurrentMinute(),
            0));
        Activities.updateCaicSummary(this.activities);
    }
}
