/*
 * Holds referral rules read by Gson from capitalized JSON keys and renders its two amounts as text
 * with the currency code.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import com.velleza.android.kotlin.common.util.AmountFormatter
import java.io.Serializable

data class ReferralRules(
                @SerializedName("CountryCode")
                val countryCode: String,
                @SerializedName("QualifyingAmount")
                val qualifyingAmount: Double,
                @SerializedName("RewardAmount")
                val rewardAmount: Double,
                @SerializedName("CurrencyCode")
                val currencyCode: String) : Serializable {

        fun getQualifyingAmountString(formatter: AmountFormatter): String {
                // Both getters build text the same way: formatter output, then one space, then the
                // currency code, so "50.00" and "USD" give "50.00 USD".
                return "${formatter.format(qualifyingAmount)} $currencyCode"
        }

        fun getRewardAmountString(formatter: AmountFormatter): String {
                return "${formatter.format(rewardAmount)} $currencyCode"
        }
}
