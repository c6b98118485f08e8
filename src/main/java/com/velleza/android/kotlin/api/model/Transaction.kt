/*
 * Groups one transaction's identifiers, receive country, currency, product code, daysOld, total
 * and Price in one Serializable record.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Transaction(
    val id: String,
    val recipientId: String,
    val receiveCountry: String,
    val currency: String,
    val productCode: String,
    val daysOld: Int,
    val total: Double,
    val price: Price
) : Serializable
