/*
 * Serializable wrapper around a single MFA identifier string.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class MfaId(
        val mfaId: String
) : Serializable
