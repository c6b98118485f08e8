/*
 * Names the stages of a transaction timeline; Gson reads and writes each constant as the
 * PascalCase string in its SerializedName annotation, not as the constant name.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName

enum class TimelineStep {
    @SerializedName("OrderPlaced")
    ORDER_PLACED,
    @SerializedName("OrderHeld")
    ORDER_HELD,
    @SerializedName("Processing")
    PROCESSING,
    @SerializedName("BankClearing")
    BANK_CLEARING,
    @SerializedName("AvailableForPickup")
    AVAILABLE_FOR_PICKUP,
    @SerializedName("Complete")
    COMPLETE,
    @SerializedName("Cancelled")
    CANCELLED,
}
