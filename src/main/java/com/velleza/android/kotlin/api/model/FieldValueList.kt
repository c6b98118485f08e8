/*
 * Groups many field values into one Serializable wrapper object.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class FieldValueList(val fields: List<FieldValue>) : Serializable
