/*
 * Lists the supported card brands, each with its Android Pay instrument name, display name,
 * network number and icon. JSON maps to constants by the SerializedName strings rather than the
 * enum names. The companion looks brands up by Android Pay name and builds display text from a
 * list of brands.
 */
package com.velleza.android.kotlin.api.payment

import com.google.gson.annotations.SerializedName
import com.velleza.android.kotlin.R as AppResources

import java.io.Serializable

/**
 * Every parameter has a default, and a network of -1 marks a brand as unsupported by Android Pay.
 */
enum class CardType(

    val androidPayCardName: String? = null,
    val displayCardName: String? = null,
    val androidPayCardNetwork: Int = -1,

    // a cc icon to use
    val icon: Int = 0

) : Serializable {

    @SerializedName("Amex") AMEX("AMEX", "Amex", 1, AppResources.drawable.ic_cc_amex),

    /**
     * Network -1 makes Diners Club unsupported by Android Pay, so it is left out of the names
     * list.
     */
    @SerializedName("Diners Club") DINERS_CLUB("DINERSCLUB", "Diners Club",
            -1, AppResources.drawable.ic_cc_dinersclub),

    @SerializedName("Discover") DISCOVER("DISCOVER", "Discover", 2, AppResources.drawable.ic_cc_discover),

    /**
     * Shares the "MASTERCARD" instrument name, network and icon with MASTERCARD but keeps its own
     * display name.
     */
    @SerializedName("Maestro") MAESTRO("MASTERCARD", "Maestro", 4,
            AppResources.drawable.ic_cc_mastercard),

    @SerializedName("Master Card") MASTERCARD("MASTERCARD", "Mastercard", 4,
            AppResources.drawable.ic_cc_mastercard),

    @SerializedName("Visa") VISA("VISA", "Visa", 5, AppResources.drawable.ic_cc_visa),

    /**
     * Repeats VISA's display name, so it collapses into a single "Visa" entry in the names list.
     */
    @SerializedName("Visa Debit") VISA_DEBIT("VISA", "Visa",
            5, AppResources.drawable.ic_cc_visa),

    @SerializedName("Visa Electron") VISA_ELECTRON("VISA", "Visa",
            5, AppResources.drawable.ic_cc_visa),

    /**
     * Takes every default: null names, network -1 and icon 0, so it is never supported or matched
     * by instrument name.
     */
    @SerializedName("Solo") SOLO();

    class CardTypeList(val cardTypes: List<CardType>) : Serializable

    /**
     * @return true if this card is known to be supported by Android Pay.
     */
    val isCardSupportedByAndroidPay: Boolean
        get() = androidPayCardNetwork != -1

    /**
     * In getAndroidPayCardTypeNames, distinctBy runs before the filter. For example, [VISA,
     * VISA_DEBIT, AMEX, DINERS_CLUB] gives "Visa, Amex".
     */
    companion object {

        /**
         * Returns the first constant in declaration order, so "MASTERCARD" yields MAESTRO and
         * "VISA" yields VISA. Returns null when no name matches.
         */
        fun fromAndroidInstrumentType(name: String): CardType? {
            for (cardType in CardType.values()) {
                if (cardType.androidPayCardName != null && cardType.androidPayCardName == name) {
                    return cardType
                }
            }
            return null
        }

        /**
         * @return a comma-separated list of the distinct display names of the given [CardType]s
         * that are supported by Android Pay.
         */
        fun getAndroidPayCardTypeNames(cardTypes: List<CardType>) =
                cardTypes
                        .asSequence()
                        .distinctBy { it.displayCardName }
                        .filter { it.isCardSupportedByAndroidPay && !it.displayCardName.isNullOrBlank() }
                        .map { it.displayCardName }
                        .joinToString(separator = ", ")
    }
}
