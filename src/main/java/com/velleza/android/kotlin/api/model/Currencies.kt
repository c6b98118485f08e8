package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Pairs hold currency codes as strings, matched against Currency.code by CountryProfile.
 */
data class Currencies(
    val send: List<Currency>,
    var receive: List<Currency>?,
    val pairs: List<CurrencyPair>
) : Serializable {
    data class CurrencyPair(
        val send: String,
        val receive: String,
        val defaultSendAmount: Double
    ) : Serializable
}
