/*
 * Implements FormattingUtils by passing the amount and the optional currency code unchanged to
 * MoneyFormatter.formatWithOptionalCode.
 */
package com.velleza.android.kotlin.common.utils

import com.velleza.android.kotlin.common.util.MoneyFormatter

class DefaultFormattingUtils : FormattingUtils {
    override fun formatAmount(amount: Double, currencyCode: String?): String =
        MoneyFormatter.formatWithOptionalCode(amount, currencyCode)
}
