/*
 * Serializable pair of a title and a content string.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class ConfirmationDisclaimer(val title: String, val content: String) : Serializable
