/*
 * Screen name plus URI parameters that describe a deep-link target.
 */
package com.velleza.android.kotlin.api.model

data class Deeplink(
    val screenName: String,
    val uriParams: Map<String, String>
)
