/*
 * Serializable quote holding send and receive amounts, fees, exchange rate, both currency codes,
 * an optional promo code and two further numbers.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Price(
    val sendAmount: Double,
    val receiveAmount: Double,
    val fees: Double,
    val exchangeRate: Double,
    val receiveCurrency: String,
    val sendCurrency: String,
    val promoCode: String?,
    val tr: Double,
    val tfr: Double
) : Serializable
