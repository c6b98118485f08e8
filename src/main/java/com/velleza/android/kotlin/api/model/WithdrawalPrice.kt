/*
 * Serializable withdrawal quote whose fields Gson maps from capitalized JSON keys, with a derived
 * total charge.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WithdrawalPrice(
    @SerializedName("Id") val id: String,
    @SerializedName("Send") val send: Double,
    @SerializedName("Receive") val receive: Double,
    @SerializedName("IsSendAmount") val isSendAmount: Boolean,
    @SerializedName("Fees") val fees: Double,
    @SerializedName("Discount") val discount: Double,
    @SerializedName("ExchangeRate") val exchangeRate: Double,
    @SerializedName("SendCurrency") val sendCurrency: String,
    @SerializedName("ReceiveCurrency") val receiveCurrency: String,
    @SerializedName("CorrespondentId") val correspondentId: Int
) : Serializable {
    /**
     * Adds fees to the send amount and subtracts the discount, e.g. send 100, fees 5, discount 2
     * give 103.
     */
    val total: Double get() = send + fees - discount
}
