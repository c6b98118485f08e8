/*
 * Holds one icon's image strings for each screen density; Gson fills the density fields from the
 * JSON keys "1.0" through "4.0".
 */
package com.velleza.android.kotlin.api.icon

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Icon(val resolutions: Icon.Resolutions) : Serializable {

    data class Resolutions(
        @SerializedName("1.0") val mdpi: String,
        @SerializedName("1.5") val hdpi: String,
        @SerializedName("2.0") val xhdpi: String,
        @SerializedName("3.0") val xxhdpi: String,
        @SerializedName("4.0") val xxxhdpi: String
    ) : Serializable
}
