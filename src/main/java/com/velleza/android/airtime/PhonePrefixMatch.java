/*
 * Pairs a dialling prefix with its country. map builds one by checking every country's code
 * against the number after its international prefix is removed, keeping the longest code that
 * fits.
 */
package com.velleza.android.airtime;

import com.velleza.android.kotlin.api.model.Country;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The country whose dialling code a typed phone number starts with; prefix and country are null
 * when none matches.
 */
@Getter
@AllArgsConstructor
public class PhonePrefixMatch {

    private final String prefix;
    private final Country country;

    /**
     * The number may start with "+" or "00"; the longest matching dialling code wins, so "+1242"
     * finds a "1242" country before a "1" one.
     */
    public static PhonePrefixMatch map(String number, List<Country> countries) {
        // Only a leading plus or double zero is removed, so spaces inside the number stay and can
        // block a match. "+44 20" still matches "44", while "+4 420" does not.
        String digits = number == null ? "" : number.trim();
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        } else if (digits.startsWith("00")) {
            digits = digits.substring(2);
        }
        Country best = null;
        String bestCode = null;
        if (countries != null) {
            for (Country country : countries) {
                // A code stored as "+254" compares as "254". A null code becomes empty and is
                // skipped by the next check, since every string starts with the empty one.
                String code = country.getDialCode() == null ? "" : country.getDialCode().replace("+", "");
                // Only a strictly longer code replaces the current match, so among countries
                // sharing a code the first in the list is kept.
                if (!code.isEmpty() && digits.startsWith(code)
                        && (bestCode == null || code.length() > bestCode.length())) {
                    best = country;
                    bestCode = code;
                }
            }
        }
        return new PhonePrefixMatch(bestCode, best);
    }
}
