/*
 * Carries INSUFFICIENT_WALLET_BALANCE, a severity-0 code that ErrorHandler neither tracks nor
 * logs.
 */
package com.velleza.android.kotlin.common.error

import com.velleza.android.kotlin.R as AppResources

class InsufficientWalletBalanceException : ApplicationException(
        ErrorCode.INSUFFICIENT_WALLET_BALANCE,
        AppResources.string.wallet_insufficient_funds)
