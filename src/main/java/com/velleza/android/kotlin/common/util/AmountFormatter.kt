/*
 * Declares a single operation that turns a Double amount into display text.
 */
package com.velleza.android.kotlin.common.util

interface AmountFormatter {

    fun format(amount: Double): String
}
