/*
 * Holds a transaction's timeline: a title, a severity, the current step, past history and an
 * optional pending action. History defaults to an empty list when the object is built in Kotlin.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class TransactionTimeline(
    val title: String?,
    val type: MessageType?,
    val current: TimelineStep?,
    val history: List<TransactionHistoryItem> = emptyList(),
    val action: TransactionAction?,
) : Serializable
