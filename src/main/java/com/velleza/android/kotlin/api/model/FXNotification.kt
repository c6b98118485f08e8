/*
 * Represents a per-country FX notification setting; both factory methods create it enabled, and
 * the name is null when it is built from a code alone.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class FXNotification(
        val countryCode: String,
        val countryName: String?,
        var enabled: Boolean) : Serializable {

    fun isEnabled(): Boolean = enabled

    companion object {
        @JvmStatic
        fun from(country: Country) = FXNotification(country.code, country.name, true)

        @JvmStatic
        fun from(countryCode: String) = FXNotification(countryCode, null, true)
    }
}
