/*
 * Serializable account record that builds a display name and a phone string from its fields.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Account(
    val id: String,

    val reference: String,

    val isActivated: Boolean,

    val email: String,

    val firstName: String,

    val middleName: String?,

    val lastName: String,

    val gender: String?,

    val mobile: String?,

    val country: AccountCountry
) : Serializable {
    /**
     * Drops null or empty parts, so "Ana", null, "Cruz" join to "Ana Cruz".
     */
    val fullName: String
        get() = listOf(firstName, middleName, lastName).filter { it.isNullOrEmpty().not() }.joinToString(" ")

    /**
     * Puts a plus before the country dial code, e.g. 44 and "7700" give "+44 7700".
     */
    val displayPhoneNumber: String
        get() = "+${country.dialCode} $mobile"
}
