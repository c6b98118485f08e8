/*
 * Bundles a core setup, airtime preselections and locked options into one Serializable value;
 * hasPreselectedValues reports whether a top-up or a recipient was preselected.
 */
package com.velleza.android.kotlin.calculator.airtime

import java.io.Serializable

data class AirtimeCalculatorConfiguration(
    val core: CoreCalculatorConfiguration,
    val defaultOptions: AirtimeDefaults,
    val lockedOptions: LockedCalculatorOptions
) : Serializable {

    val hasPreselectedValues: Boolean
        get() {
            // A send currency or promo code on its own does not count as a preselection.
            return defaultOptions.topUpId != null || defaultOptions.recipientId != null
        }

    data class AirtimeDefaults(
        val sendCurrency: String? = null,
        val topUpId: String? = null,
        val recipientId: String? = null,
        val promoCode: String? = null,
    ) : Serializable {
        companion object
    }
}
