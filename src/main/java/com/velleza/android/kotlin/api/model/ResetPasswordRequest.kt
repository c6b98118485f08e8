/*
 * Pairs a token with a secret; @JvmOverloads lets Java callers omit source, which then defaults to
 * "android".
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class ResetPasswordRequest @JvmOverloads constructor(private val token: String,
                                private val secret: String,
                                private val source: String = "android") : Serializable
