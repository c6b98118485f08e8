/*
 * Pairs a field id with its validation message. Serializable lets it travel in saved state.
 */
package com.velleza.android.kotlin.forms

import java.io.Serializable

data class FormError(
        val fieldId: String,
        val message: String
) : Serializable
