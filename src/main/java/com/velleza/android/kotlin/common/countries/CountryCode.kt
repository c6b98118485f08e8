/*
 * Holds a single constant, whose countryCode is read as a plain string.
 */
package com.velleza.android.kotlin.common.countries

/** Countries some screens treat specially, by ISO 3166 alpha-2 code. */
enum class CountryCode(val countryCode: String) {
    COLOMBIA("CO")
}
