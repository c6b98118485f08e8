/*
 * Gson-mapped profile of one country that joins its Country info, currency lists, currency pairs
 * and delivery services. The helpers read defaults from these lists, and the indexed getters
 * expect the lists to be non-empty.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountryProfile(
    @SerializedName("info")
    val country: Country,
    val currencies: Currencies,
    var services: List<DeliveryMethod>?,
    val destinations: List<Country>?,
    @SerializedName("address_schema")
    val detailsSchema: DetailsSchema,
    @SerializedName("disclaimer_links")
    val disclaimerLinks: DisclaimerLinks?
) : Serializable {

    /**
     * Returns the first pair whose send and receive codes both match exactly. Gives null if either
     * code is null or if no pair matches.
     */
    fun getDefaultSendAmountForCurrency(sendCountryCurrency: String?, receiveCountryCurrency: String?): Double? {
        return if (sendCountryCurrency == null || receiveCountryCurrency == null) {
            null
        } else this.currencies.pairs.firstOrNull { (send, receive) ->
            send == sendCountryCurrency && (receive == receiveCountryCurrency)
        }?.defaultSendAmount
    }

    fun getDefaultSendCurrencyCode(): String {
        return this.currencies.send[0].code
    }

    /**
     * Unlike `send`, `receive` is nullable, so this throws when it is null as well as when it is
     * empty.
     */
    fun getFirstReceiveCurrencyCode(): String {
        return this.currencies.receive!![0].code
    }

    fun getCountryCode(): String {
        return this.country.code
    }

    fun getDeliveryMethodFields(selectedDeliveryMethod: DeliveryMethod?): List<FieldInfo> {
        if (selectedDeliveryMethod == null) {
            return emptyList()
        }

        // Matches services by `code` rather than by object equality. A null `services` or an
        // unmatched code gives an empty list.
        return this.services?.firstOrNull {
            selectedDeliveryMethod.code == it.code
        }?.fields ?: emptyList()
    }
}
