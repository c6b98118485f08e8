/*
 * Pairs a title and body with an action type that may be null.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class TransactionAction(
    val code: TimelineActionType?,
    val title: String,
    val body: String
) : Serializable
