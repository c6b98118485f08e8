/*
 * Holds an email and a source defaulting to "android"; JvmOverloads lets Java omit source.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class ForgetPasswordRequest @JvmOverloads constructor(
    private val email: String,
    private val source: String = "android"
) : Serializable
