/*
 * Lists the kinds of transfer, and Gson maps each one from its capitalized JSON name.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName

enum class TransferType {
    @SerializedName("Credit")
    CREDIT,
    @SerializedName("Debit")
    DEBIT,
    @SerializedName("Withdrawal")
    WITHDRAWAL,
    @SerializedName("Refund")
    REFUND,
}
