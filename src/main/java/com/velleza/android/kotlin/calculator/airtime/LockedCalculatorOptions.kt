/*
 * Holds options the calculator keeps fixed, here just an optional funding wallet; createDefault
 * returns an instance with no wallet locked.
 */
package com.velleza.android.kotlin.calculator.airtime

import com.velleza.android.kotlin.api.model.Wallet
import java.io.Serializable

data class LockedCalculatorOptions(
    val fundingWallet: Wallet? = null
) : Serializable {
    companion object {
        @JvmStatic
        fun createDefault(): LockedCalculatorOptions {
            return LockedCalculatorOptions()
        }
    }
}
