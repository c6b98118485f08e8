package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Data class representing a user's Wallet
 *
 * @property balance The current balance of the wallet
 * @property currencyCode The currency code in which the wallet balance is represented
 * @property transfers List of Wallet transactions
 */
data class Wallet(
    val balance: Double,
    val currencyCode: String,
    val transfers: List<Transfer>
) : Serializable
