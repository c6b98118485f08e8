/*
 * Holds one transaction's detail data as a Serializable value; groups defaults to an empty list,
 * whereas TransactionConfirmation allows groups to be null.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class TransactionDetails(
    val id: String,
    val receiveCountry: String,
    val recipientName: String,
    val receiveAmount: Double,
    val receiveCurrency: String,
    val deliveryMethod: String,
    val deliveryMethodCode: String,
    val daysOld: Int,
    val header: FormField,
    val groups: List<Group> = emptyList(),
    val timeline: TransactionTimeline
) : Serializable
