/*
 * Serializable pair of a flag id and whether it is supported.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class MercuryFeatureFlag(
        val id: String,
        val isSupported: Boolean
) : Serializable
