/*
 * On a click, animates the pressed view and shows or hides the CAIC date picker. It also closes
 * the time picker, so at most one picker is open. The field is then filled from the picker and the
 * summary refreshed.
 */
package com.SeldeDor.android;

import android.view.View;

final class DatePickerToggleListener implements View.OnClickListener {
    
    final Activities activities;
    
    DatePickerToggleListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        Activities.toggleAnimation(this.activities, v, AnimResources.anim_dance1);
        // Visible becomes gone, and gone or invisible becomes visible.
        this.activities.caicDatePkr.setVisibility(this.activities.caicDatePkr.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Closing the time picker and stopping the clock button's animation keeps only one picker
        // active.
        this.activities.caicTimePkr.setVisibility(View.GONE);
        this.activities.caicClockBtn.clearAnimation();
        // The month is zero-based, so 1 is added: month 11 becomes "12".
        this.activities.caicDateEtx.setText(String.format("%04d/%02d/%02d",
            this.activities.caicDatePkr.getYear(),
            this.activities.caicDatePkr.getMonth() + 1,
            this.activities.caicDatePkr.getDayOfMonth()));
        Activities.updateCaicSummary(this.activities);
    }
}
