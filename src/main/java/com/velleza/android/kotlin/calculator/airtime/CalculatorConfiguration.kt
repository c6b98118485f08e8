/*
 * Holds the general calculator setup with its default selections, and builds those defaults either
 * empty or by merging airtime preselections over an existing set. merge reads every field of base
 * through null-safe calls, so a null base yields only the airtime and delivery-method values, with
 * everything else null or false.
 */
package com.velleza.android.kotlin.calculator.airtime

import java.io.Serializable

data class CalculatorConfiguration(
    val core: CoreCalculatorConfiguration,
    val defaultOptions: CalculatorDefaults,
    val lockedOptions: LockedCalculatorOptions
) : Serializable {

    val hasPreselectedValues: Boolean
        get() {
            // Only correspondentId counts here, so defaults holding just an amount or currencies
            // report no preselection.
            return defaultOptions.correspondentId != null
        }

    data class CalculatorDefaults(
        val sendAmount: Double? = null,
        val sendCurrency: String? = null,
        val receiveCurrency: String? = null,
        val deliveryMethodCode: String? = null,
        val correspondentId: String? = null,
        val recipientId: String? = null,
        val promoCode: String? = null,
        val expandTotalsTable: Boolean = false
    ) : Serializable {
        companion object {
            @JvmStatic
            fun createDefault(): CalculatorDefaults {
                return CalculatorDefaults()
            }

            /** Copies [base], letting the airtime override and the given delivery method take precedence. */
            @JvmStatic
            fun merge(
                base: CalculatorDefaults?,
                airtimeConfigOverride: AirtimeCalculatorConfiguration.AirtimeDefaults,
                deliveryMethodCode: String?
            ): CalculatorDefaults {
                // Example: base send currency USD, override send currency EUR, and a null
                // deliveryMethodCode give EUR and keep the base delivery method. sendAmount,
                // receiveCurrency and correspondentId are always taken from base.
                return CalculatorDefaults(
                    sendAmount = base?.sendAmount,
                    sendCurrency = airtimeConfigOverride.sendCurrency ?: base?.sendCurrency,
                    receiveCurrency = base?.receiveCurrency,
                    deliveryMethodCode = deliveryMethodCode ?: base?.deliveryMethodCode,
                    correspondentId = base?.correspondentId,
                    recipientId = airtimeConfigOverride.recipientId ?: base?.recipientId,
                    promoCode = airtimeConfigOverride.promoCode ?: base?.promoCode,
                    expandTotalsTable = base?.expandTotalsTable ?: false
                )
            }
        }
    }
}
