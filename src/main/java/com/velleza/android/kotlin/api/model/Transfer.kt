/*
 * Holds one wallet transfer. It keeps the raw amount and creation date for logic, and preformatted
 * strings for display. The type, transaction id, subtitle, external amount and receive country may
 * be null.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable
import java.util.Date

data class Transfer(
    val transferId: Int,
    val type: TransferType?,
    val amount: Double,
    val transactionId: Int?,
    val senderId: Int,
    val senderCountryCode: String,
    val createdDate: Date,
    val title: String,
    val subTitle: String?,
    val formattedDate: String,
    val formattedAmount: String,
    val formattedExternalAmount: String?,
    val receiveCountryCode: String?,
) : Serializable
