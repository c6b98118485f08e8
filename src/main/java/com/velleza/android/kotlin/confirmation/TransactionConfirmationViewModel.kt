/*
 * Joins a subtitle and an amount string with one space and makes the amount part bold.
 */
package com.velleza.android.kotlin.confirmation

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

data class TransactionConfirmationViewModel(val subtitleWithoutAmount: String, val receiveAmount: String) {
    /**
     * This is built once at construction. copy() builds a fresh instance, so the styled text is
     * recomputed.
     */
    val formattedSubtitle: CharSequence = buildFormattedSubtitle()

    private fun buildFormattedSubtitle(): CharSequence {
        val fullText = "$subtitleWithoutAmount $receiveAmount"
        return SpannableStringBuilder(fullText).apply {
            // For example, with the subtitle "You will receive" (16 characters), the bold span
            // runs from index 17 to the end, which covers only the amount.
            val boolStartPosition = subtitleWithoutAmount.length + 1 // Because we add space
            setSpan(StyleSpan(Typeface.BOLD), boolStartPosition, fullText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    companion object
}
