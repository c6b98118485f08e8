/*
 * Serializable pairing of an SMS request id with a verification code.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class MfaSmsVerificationRequest(
        val requestId: String,
        val verificationCode: String
) : Serializable
