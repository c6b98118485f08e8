/*
 * Serializable record of an id, a type and a label.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class ConfirmationItem(val id: String, val type: String, val label: String) : Serializable
