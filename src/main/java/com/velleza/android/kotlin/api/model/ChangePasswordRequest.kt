/*
 * Serializable request carrying the email, the current password and the new password.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class ChangePasswordRequest(
    private val email: String,
    private val password: String,
    private val newPassword: String
) : Serializable
