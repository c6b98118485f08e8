/*
 * Holds a serializable list of FieldInfo entries that describe a set of fields.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class DetailsSchema(val fields: List<FieldInfo>) : Serializable
