/*
 * Wraps a failed call's cause together with the request's URL, method and request-id header, and
 * exposes the error body parsed with Gson as an ApiRequestError.
 */
package com.velleza.android.kotlin.api

import com.google.gson.Gson
import com.velleza.android.kotlin.api.model.ApiRequestError
import okhttp3.Request
import retrofit2.HttpException

class HttpInfoWrappedThrowable(cause: Throwable,
                               request: Request,
                               private val gson: Gson) : RuntimeException(cause) {

    /**
     * Takes the request from the HttpException's raw response.
     */
    constructor(cause: HttpException, gson: Gson) : this(cause, cause.response().raw().request(), gson)

    val url: String
    val method: String
    val requestId: String?

    init {
        this.url = request.url().toString()
        this.method = request.method()
        this.requestId = request.headers().get("X-WR-RequestId")
    }

    /**
     * Parses on every call; returns null for causes that are not HttpException, for missing or
     * unparseable bodies, and for empty error lists.
     */
    fun parseApiErrors(): ApiRequestError? {
        if (cause is HttpException) {
            val responseBody = (cause as HttpException).response().errorBody()
            if (responseBody != null) {
                try {
                    val error = gson.fromJson(responseBody.string(), ApiRequestError::class.java)
                    if (error.errors.isNotEmpty()) {
                        return error
                    }
                } catch (ignore: Exception) {}
            }
        }
        return null
    }

    val errorDescription: String?
        get() = this.parseApiErrors()?.defaultDescription

    /**
     * -1 when the cause is not an HttpException.
     */
    val statusCode: Int
        get() = (cause as? HttpException)?.code() ?: -1

    companion object
}
