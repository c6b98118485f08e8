/*
 * Pairs a feature name with a qualification result that Gson reads from the Name and Result keys,
 * plus constant feature and context names.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeatureQualification(
        @SerializedName("Name")
        val name: String,
        @SerializedName("Result")
        val isQualified: Boolean = false
) : Serializable {
    companion object {
        const val FEATURE_AUTH = "auth"
        const val FEATURE_REFERRAL = "referral"

        const val CONTEXT_EMAIL = "email"
    }
}
