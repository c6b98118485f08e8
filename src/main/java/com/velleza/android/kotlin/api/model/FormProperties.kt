package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormProperties(
    val senderId: String,
    @SerializedName("obfuscated") val isObfuscated: Boolean,
    val isEditable: Boolean
) : Serializable
