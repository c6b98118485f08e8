/*
 * Lists the actions a transaction timeline can ask for. Each constant has the same string twice:
 * Gson reads it through @SerializedName, and Kotlin code can reach it through id.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName

enum class TimelineActionType(val id: String) {
    @SerializedName("CashPickupInstructions")
    CASH_PICKUP_INSTRUCTIONS("CashPickupInstructions"),
    @SerializedName("IdRequired")
    ID_REQUIRED("IdRequired"),
    @SerializedName("IdVerificationInProgress")
    ID_VERIFICATION_IN_PROGRESS("IdVerificationInProgress"),
    @SerializedName("WaitingForPayment")
    WAITING_FOR_PAYMENT("WaitingForPayment"),
}
