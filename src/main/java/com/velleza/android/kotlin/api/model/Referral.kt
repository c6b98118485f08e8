package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin implementation of the referral object
 */

data class Referral(
        @SerializedName("Code") val code: String
) : Serializable
