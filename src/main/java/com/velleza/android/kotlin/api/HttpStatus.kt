/*
 * Classifies status codes: success is only 200, 201 or 204, client errors are 400 to 499, and
 * server errors are 500 and above.
 */
package com.velleza.android.kotlin.api

object HttpStatus {
    @JvmStatic
    fun isSuccess(statusCode: Int) = statusCode == 200
            || statusCode == 201
            || statusCode == 204

    @JvmStatic
    fun isClientError(statusCode: Int) = statusCode in 400..499
    @JvmStatic
    fun isServerError(statusCode: Int) = statusCode >= 500
}
