/*
 * Step kinds whose SerializedName annotations make Gson match JSON strings such as
 * "PhoneNumberVerification" instead of the enum constant names.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName

enum class OnboardingStepType {
    @SerializedName("Activation")
    ACTIVATION,
    @SerializedName("PhoneNumberVerification")
    PHONE_NUMBER_VERIFICATION,
    @SerializedName("DocumentVerification")
    DOCUMENT_VERIFICATION
}
