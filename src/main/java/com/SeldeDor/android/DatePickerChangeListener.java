/*
 * When the user changes the CAIC date picker, writes the picked date into the date field as
 * year/month/day and refreshes the CAIC summary.
 */
package com.SeldeDor.android;

import android.widget.DatePicker;

final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    
    final Activities activities;
    
    DatePickerChangeListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        // The values come from caicDatePkr and not from the callback's parameters. The month is
        // zero-based, so 1 is added: a picker month of 0 becomes "01".
        this.activities.caicDateEtx.setText(String.format("%04d/%02d/%02d",
            this.activities.caicDatePkr.getYear(),
            this.activities.caicDatePkr.getMonth() + 1,
            this.activities.caicDatePkr.getDayOfMonth()));
        // Runs after the field is set, so the summary uses the new date.
        Activities.updateCaicSummary(this.activities);
    }
}
