/*
 * Serializable access and refresh token pair; Gson reads and writes them under the snake_case keys
 * access_token and refresh_token.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OAuthCredentials(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("refresh_token") val refreshToken: String
) : Serializable
