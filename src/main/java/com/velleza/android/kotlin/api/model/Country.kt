/*
 * Serializable country record with static lookups over a supplied list. Both helpers match `code`
 * exactly, so any difference in case or whitespace finds nothing.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Country(
    var code: String = "",
    val name: String = "",
    val dialCode: String? = null,
    val isAirtimeSupported: Boolean = false,
    val isMoneyTransferSupported: Boolean = false
) : Serializable {
            companion object {
        @JvmStatic
        fun findByCountryCode(countryCode: String, countries: List<Country>): Country? = countries.firstOrNull { country ->
            country.code == countryCode
        }

                @JvmStatic
                fun hasCountry(countryCode: String, countries: List<Country>): Boolean = countries.any { it.code == countryCode }
    }

    /**
     * String templates and logs show only the code; for example, "$country" gives `code`, not
     * `name`.
     */
    override fun toString() = code
}
