/*
 * Serializable SMS request id plus the seconds before cancelling is allowed.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class MfaSmsResponse(
        val requestId: String,
        val canCancelAfterSeconds: Int
) : Serializable
