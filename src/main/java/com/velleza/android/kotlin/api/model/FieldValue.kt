/*
 * Pairs a field id with its entered text value, Serializable.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class FieldValue(val id: String, val value: String) : Serializable
