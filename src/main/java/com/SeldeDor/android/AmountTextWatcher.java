/*
 * Keeps the Bonita total label in step with the amount field while the user types. Each edit is
 * parsed as a double. It is divided by the shared exchange rate unless the card works in pesos
 * only. The result is shown as US currency after a padded "Total" label. The other two callbacks
 * do nothing.
 */
package com.SeldeDor.android;

import android.text.Editable;
import android.text.TextWatcher;

import com.SeldeDor.android.enumerators.Labels;

import java.text.NumberFormat;
import java.util.Locale;

final class AmountTextWatcher implements TextWatcher {
    
    final Activities activities;
    
    AmountTextWatcher(Activities activities) {
        this.activities = activities;
    }

    @Override
    public final void afterTextChanged(final Editable newValue) {
        // Empty or non-numeric text throws NumberFormatException, which is caught, so the previous
        // total stays on screen.
        try {
            final NumberFormat usdFormat = NumberFormat.getCurrencyInstance(Locale.US);
            final double newVal = Double.parseDouble(newValue.toString());
            // Example: typing 100 with an exchange rate of 20 gives 5.0, shown as "$5.00". In
            // pesos-only mode 100 stays 100 and is shown as "$100.00".
            final double total = Activities.isBonitaCardPesosOnly()
                ? newVal
                : newVal / this.activities.exchangeRate;
            // The Total label is padded to the length of the ERate label so the two labels line
            // up.
            final int maxLength = Labels.ERate.getValue().length();
            this.activities.bonitaTotalTxt.setText(String.format("%s %s",
                DeviceUtils.padRight(Labels.Total.getValue(), maxLength), usdFormat.format(total)));
        } catch (NumberFormatException e) {
            // NO hace nada
        }
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Nothing to do here.
    }
    
    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Nothing to do here.
    }
}
