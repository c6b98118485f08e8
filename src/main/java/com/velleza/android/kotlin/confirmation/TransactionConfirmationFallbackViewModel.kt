/*
 * Picks the title and subtitle resources for a confirmation screen, and builds the subtitle text
 * according to whether recipientName is null or empty. Applying bold to the amount is left to
 * TransactionConfirmationViewModel.
 */
package com.velleza.android.kotlin.confirmation

import android.content.Context

import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.common.util.AmountFormatter

internal data class TransactionConfirmationFallbackViewModel(
        val transactionId: String,
        val recipientName: String?,
        val receiveAmount: Double,
        val receiveCurrency: String,
        val numberFormatter: AmountFormatter) {

    val titleRes: Int = R.string.your_money_is_on_the_way

    /**
     * This is evaluated during construction. It still works before the declaration of
     * isRecipientNameEmpty because that getter has no backing field and reads only recipientName.
     */
    val subtitleRes: Int = if (isRecipientNameEmpty) {
        R.string.okay_got_it
    } else {
        R.string.track_your_transfer
    }

    fun getSubtitle(c: Context): CharSequence {
        // A null or empty name gives the generic sentence. Otherwise the name is inserted into the
        // format string.
        val subtitleWithoutAmount = if (isRecipientNameEmpty) c.getString(R.string.you_will_receive)
        else c.getString(R.string.xx_will_receive, recipientName)

        // The formatted amount and the currency are joined by a space and passed as one string, so
        // the currency is bolded along with the number.
        return TransactionConfirmationViewModel(subtitleWithoutAmount, "${numberFormatter.format(
                                                                        receiveAmount)} $receiveCurrency").formattedSubtitle
    }

    val isRecipientNameEmpty: Boolean
        get() = recipientName.isNullOrEmpty()
}
