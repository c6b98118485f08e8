/*
 * A timeline row that bundles the message type, the current step and the history list; type and
 * current may be null.
 */
package com.velleza.android.kotlin.transactiondetails

import com.velleza.android.kotlin.api.model.MessageType
import com.velleza.android.kotlin.api.model.TransactionHistoryItem
import com.velleza.android.kotlin.api.model.TimelineStep

data class TimelineHistoryViewModel(
    val type: MessageType?,
    val current: TimelineStep?,
    val history: List<TransactionHistoryItem>
) : DetailsItem
