/*
 * Serializable country code paired with the numeric dial code used for phone display.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class AccountCountry(
    val code: String,

    val dialCode: Int
) : Serializable
