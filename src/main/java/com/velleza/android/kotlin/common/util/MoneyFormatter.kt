/*
 * Formats Double amounts as text with two or five decimals, with an optional currency code after
 * them. It also offers string helpers for blank checks and joining. Every formatting path goes
 * through one DecimalFormat in the companion, which is created lazily, uses UK symbols and has its
 * pattern reset on each call.
 */
package com.velleza.android.kotlin.common.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats money amounts using the UK decimal symbols.
 */
class MoneyFormatter {

    fun formatAmountWithCode(amount: Double, code: String?): String {
        return formatWithOptionalCode(amount, code)
    }

    companion object {

        private const val MINUS = "-"
        private const val CURRENCY_FORMAT = "%s %s"
        private const val DEFAULT_AMOUNT = 0.0
        private const val NO_CODE_FORMAT = "#0.00"

        private var decimalFormat: DecimalFormat? = null

        private val formatter: DecimalFormat
            get() {
                if (decimalFormat == null) {
                    decimalFormat = DecimalFormat()
                    // UK symbols fix the decimal separator to a point whatever the device locale
                    // is.
                    decimalFormat!!.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.UK)
                }
                return decimalFormat!!
            }

        @JvmStatic
        fun isBlank(sequence: CharSequence?): Boolean {
            return sequence == null || sequence.isBlank()
        }

        @JvmStatic
        fun join(delimiter: CharSequence, vararg tokens: CharSequence?): String {
            return join(delimiter, listOf(*tokens))
        }

        @JvmStatic
        fun join(delimiter: CharSequence, tokens: Collection<CharSequence?>): String {
            // Null and blank tokens are dropped, so join(", ", "a", null, " ", "b") gives "a, b".
            return tokens
                .asSequence()
                .filter { !isBlank(it) }
                .joinToString(separator = delimiter)
        }

        @JvmStatic
        fun formatParsedAmount(amount: String, currencyCode: String?): String {
            // Text that does not parse as a Double is shown as 0.00.
            return formatWithOptionalCode(amount.toDoubleOrNull() ?: DEFAULT_AMOUNT, currencyCode)
        }

        @JvmStatic
        @JvmOverloads
        fun formatAmount(amount: Double, fiveDecimals: Boolean = false): String {
            val amountString = if (fiveDecimals) "#0.00000" else NO_CODE_FORMAT
            // The pattern is applied before every format because the instance is shared. 1234.5
            // gives "1234.50", or "1234.50000" with fiveDecimals, with no grouping separator since
            // neither pattern has one.
            formatter.applyPattern(amountString)
            return formatter.format(amount)
        }

        @JvmStatic
        fun appendCode(amount: Double, currencyCode: String?): String {
            // Unlike formatWithOptionalCode, this appends the code without a blank check.
            return formatAmount(amount) + " " + currencyCode
        }

        @JvmStatic
        fun formatWithOptionalCode(amount: Double, currencyCode: String?): String {
            // 5.0 with "GBP" gives "5.00 GBP", and a null or blank code gives "5.00".
            return if (isBlank(currencyCode)) formatAmount(amount) else String.format(CURRENCY_FORMAT, formatAmount(amount), currencyCode)
        }

        @JvmStatic
        fun formatNegative(amount: Double, currencyCode: String?): String {
            return MINUS + appendCode(amount, currencyCode)
        }

        @JvmStatic
        fun formatRate(amount: Double, fromCurrency: String?, toCurrency: String?): String {
            // 1.2 from "GBP" to "EUR" gives "1 GBP = 1.20000 EUR".
            return java.lang.String.format("1 %s = %s %s", fromCurrency, formatAmount(amount, true), toCurrency)
        }
    }
}
