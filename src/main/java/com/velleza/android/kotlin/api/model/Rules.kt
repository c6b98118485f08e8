package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Data class representation of the Rules and Regulations that will be implemented on the field of
 * the Input
 */
data class Rules(
        val maxLength: Int? = null,
        val minLength: Int? = null,
        @SerializedName("required")
        val isRequired: Boolean,
        val regex: String? = null,
        val regexFailureMessage: String? = null,
        val minDate: Date? = null,
        val maxDate: Date? = null
) : Serializable
