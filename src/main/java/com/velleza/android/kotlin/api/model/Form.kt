/*
 * Bundles a form's fields and groups with properties that default to null.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Form @JvmOverloads constructor(
    val fields: List<FormField>,
    val groups: List<FormGroup>,
    val properties: FormProperties? = null
) : Serializable
