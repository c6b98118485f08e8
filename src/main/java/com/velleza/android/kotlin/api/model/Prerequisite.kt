/*
 * Serializable field condition holding a field id, one value and an optional, reassignable list of
 * values.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Prerequisite(
    val fieldId: String,
    val value: String,
    var values: List<String>?
) : Serializable
