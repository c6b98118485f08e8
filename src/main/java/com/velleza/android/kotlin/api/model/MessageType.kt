/*
 * Lists message severities, and Gson maps each one from its capitalized JSON name, such as
 * "Warning".
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName

enum class MessageType {
    @SerializedName("Info")
    INFO,
    @SerializedName("Warning")
    WARNING,
    @SerializedName("Success")
    SUCCESS,
    @SerializedName("Error")
    ERROR,
}
