/*
 * Describes one payment option with its limits, card brands and fees. Accessors turn absent lists
 * into empty ones. The companion holds special codes and lookup helpers.
 */
package com.velleza.android.kotlin.api.payment

import com.velleza.android.kotlin.api.icon.Icon

import java.io.Serializable

class PaymentMethod(

        val id: Int,
        val code: String,
        val icon: Icon? = null,
        val name: String,
        val maximum: Double,
        val type: PaymentMethodType?,
        private val cardTypes: List<CardType>?,
        val fees: List<Fee>? = null,
        val description: String? = null

): Serializable {

    /**
     * Returns a new empty list when cardTypes is null, so callers never get null.
     */
    fun getCardTypes(): List<CardType> = cardTypes ?: ArrayList()

    /**
     * Null and empty fees both give an empty list.
     */
    fun getFeesDescriptions(): List<String> =
            if (fees != null && !fees.isEmpty()) fees.map { it.description } else emptyList()

    val isGooglePay: Boolean get() = code == GOOGLE_PAY_CODE

    companion object {

        const val GOOGLE_PAY_CODE = "AAP"
        const val WALLET_CODE = "WAL"
        const val FREE_CODE = "FREE"
        const val WALLET_ID = "19"

        /**
         * Uses OTHER's ordinal-based id, so this returns "2".
         */
        fun getPaymentMethodIdForFreeTransactions(): String = PaymentMethodType.OTHER.id.toString()

        /**
         * Returns the first method with a matching id, or null if none matches.
         */
        fun getPaymentMethodById(paymentMethods: List<PaymentMethod>, id: Int) =
                paymentMethods.firstOrNull { it.id == id }
    }

}
