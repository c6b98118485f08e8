package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Data class to hold user credentials
 */
data class UserCredentials(
    val email: String,
    val password: String,
) : Serializable
