/*
 * Pairs a fee amount with the text that describes it.
 */
package com.velleza.android.kotlin.api.payment

import java.io.Serializable

data class Fee(
        val amount: Double,
        val description: String
) : Serializable
