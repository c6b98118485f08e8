/*
 * Wraps error entries returned for an API request, each a string-keyed map.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Represents an Error response to an api request.
 */
data class ApiRequestError(
    val errors: List<Map<String, String>> = emptyList()
) : Serializable {

    /**
     * Null when there are no errors or when the first entry has no message.
     */
    val defaultDescription: String?
        get() = if (errors.isEmpty()) null else errors.first()[KEY_MESSAGE]

    companion object {
        const val KEY_MESSAGE: String = "message"
        const val KEY_ID: String = "id"
    }
}
