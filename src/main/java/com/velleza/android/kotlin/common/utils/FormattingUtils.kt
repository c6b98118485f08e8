/*
 * Contract that turns a Double amount and an optional currency code into display text.
 */
package com.velleza.android.kotlin.common.utils

/** Money formatting for screens; DefaultFormattingUtils is the app's one. */
interface FormattingUtils {
    fun formatAmount(amount: Double, currencyCode: String?): String
}
