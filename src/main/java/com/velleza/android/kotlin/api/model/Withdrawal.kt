/*
 * Describes a withdrawal request. Gson writes its constructor fields under snake_case keys and
 * DeviceId, and can add an optional Data map after construction.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Withdrawal(
    @SerializedName("recipient_id") val recipientId: String,
    @SerializedName("correspondent_id") val correspondentId: String,
    @SerializedName("product_code") val productCode: String,
    @SerializedName("receive_country") val receiveCountryCode: String,
    @SerializedName("price") val price: WithdrawalPrice,
    @SerializedName("currency") val receiveCurrencyCode: String,
    @SerializedName("DeviceId") val deviceId: String
) : Serializable {
    /**
     * Stays null until the setter below runs, and Gson by default leaves null fields out of the
     * JSON.
     */
    @SerializedName("Data")
    private var data: Map<String, String>? = null

    /**
     * Replaces any earlier map with a new one that holds only the given number under the
     * FLD_Mobile_Account_No key.
     */
    fun setMobileMoneyAccountNumber(mobileAccountNumber: String) {
        this.data = mapOf("FLD_Mobile_Account_No" to mobileAccountNumber)
    }
}
