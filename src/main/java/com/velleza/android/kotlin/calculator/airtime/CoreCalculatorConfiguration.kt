/*
 * Pairs the sending country's profile with a receiving country code, both required.
 */
package com.velleza.android.kotlin.calculator.airtime

import com.velleza.android.kotlin.api.model.CountryProfile
import java.io.Serializable

data class CoreCalculatorConfiguration(
    val sendCountryProfile: CountryProfile,
    val receiveCountryCode: String
) : Serializable
