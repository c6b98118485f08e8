/*
 * Pairs a token type with an access token; the header string joins them with a space, and a null
 * token prints literally as null.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Represents an auth token.
 */
data class AuthToken(
    val tokenType: String,
    val accessToken: String?
) : Serializable {

    fun getTokenHeaderString(): String = "$tokenType $accessToken"
}
