/*
 * Formats amounts using the default locale's separators, with at least two fraction digits.
 */
package com.velleza.android.services;

import com.velleza.android.kotlin.common.util.AmountFormatter;
import com.velleza.android.kotlin.common.util.LocalizationUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter implements AmountFormatter {

    private final LocalizationUtils settings;
    private NumberFormat formatter;

    NumberFormatter(LocalizationUtils settings) {
        this.settings = settings;
        // The locale is read once, here; with an English default, 1234.5 becomes 1,234.50.
        formatter = NumberFormat.getNumberInstance(Locale.getDefault());
        formatter.setMinimumFractionDigits(2);
    }

    @Override
    public String format(double amount) {
        return formatter.format(amount);
    }
}
