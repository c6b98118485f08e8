/*
 * Checks the money formatter under a German default locale, which writes a comma as decimal mark,
 * so each expected string shows that the output ignores the device locale. The locale read when
 * the test object is built is put back after each test.
 */
package com.velleza.android.kotlin.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyFormatterTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void amountsUseTwoDecimalsAndRatesFiveWhateverTheDeviceLocale() {
        Locale.setDefault(Locale.GERMANY);
        assertEquals("1234.50 GBP", MoneyFormatter.formatWithOptionalCode(1234.5, "GBP"));
        assertEquals("1 GBP = 1.23450 EUR", MoneyFormatter.formatRate(1.2345, "GBP", "EUR"));
        // the shared formatter goes back to two decimals after a rate
        assertEquals("0.12", MoneyFormatter.formatWithOptionalCode(0.123456, " "));
        // Text that does not parse formats as zero with the code, so "abc" gives 0.00 GBP.
        assertEquals("0.00 GBP", MoneyFormatter.formatParsedAmount("abc", "GBP"));
    }
}
