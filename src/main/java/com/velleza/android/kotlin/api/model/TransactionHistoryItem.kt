/*
 * One timeline entry; only label is non-null, so code and dates may be missing.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class TransactionHistoryItem(
    val code: TimelineStep?,
    val date: String?,
    val dateLabel: String?,
    val label: String,
    val subtitle: String?
) : Serializable
