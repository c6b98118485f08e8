package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Pairs hold currency codes as strings, matched against Currency2.code by CountryProfile.
 */
data class Currencies(
    val send: List<Currency2>,
    var receive: List<Currency2>?,
    val pairs: List<CurrencyPair>
) : Serializable {
    data class CurrencyPair(
        val send: String,
        val receive: String,
        val defaultSendAmount: Double
    ) : Serializable
}
