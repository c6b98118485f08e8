package com.velleza.android.kotlin.activation

/**
 * Records where activation began. It picks the screen-tracking path and whether the first-time
 * dialog appears.
 */
enum class ActivationFlow {
    /**
     * Activation started from the transfer process.
     */
    TRANSACTION_FLOW,
    /**
     * Activation started from wallet registration.
     */
    WALLET_ON_BOARDING
}
