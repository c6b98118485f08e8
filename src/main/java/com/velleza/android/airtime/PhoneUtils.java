/*
 * Static helper class; the private constructor prevents instances.
 */
package com.velleza.android.airtime;

import com.velleza.android.kotlin.api.model.Country;

/**
 * Phone number helpers.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * The number without a leading "+" or "00" and the country's dialling code; a number not
     * starting with that code comes back without only the "+" or "00".
     */
    public static String getNumberWithoutCountryCode(String number, Country country) {
        if (number == null) {
            return null;
        }
        String digits = number.trim();
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        } else if (digits.startsWith("00")) {
            digits = digits.substring(2);
        } else {
            // A number without "+" or "00" is treated as already national and returned trimmed,
            // even when it begins with the country's digits. For example, "447700" with code 44
            // comes back unchanged.
            return digits;
        }
        String dialCode = country == null || country.getDialCode() == null ? "" : country.getDialCode().replace("+", "");
        // Trace: "+44 7700" with dial code "+44" becomes "44 7700", then " 7700", which the final
        // trim turns into "7700".
        if (!dialCode.isEmpty() && digits.startsWith(dialCode)) {
            digits = digits.substring(dialCode.length());
        }
        return digits.trim();
    }
}
