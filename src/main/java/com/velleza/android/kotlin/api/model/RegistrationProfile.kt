/*
 * Carries the details gathered for a new account; referralCode is optional and stays null when
 * none is given.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class RegistrationProfile (
        val email: String,
        val firstName: String,
        val middleName: String,
        val lastName: String,
        val address: Address,
        val secret: String,
        val languagePreference: String,
        val referralCode: String? = null
) : Serializable
