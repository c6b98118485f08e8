/*
 * Payment method kinds, read from the JSON strings "0" to "3".
 */
package com.velleza.android.kotlin.api.payment

import com.google.gson.annotations.SerializedName

enum class PaymentMethodType {

    @SerializedName("0") CARD,
    @SerializedName("1") BANK,
    @SerializedName("2") OTHER,
    @SerializedName("3") PAYPOINT_HOSTED;

    /**
     * Equals the ordinal, so reordering the constants changes their ids.
     */
    val id: Int = ordinal

}
