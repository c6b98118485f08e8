/*
 * Turns any throwable into an ErrorWrapper that holds an error code, an optional detail string, a
 * user message and the cause. One when expression over the throwable's type picks all four.
 */
package com.velleza.android.config

import com.velleza.android.core.ErrorSource
import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.HttpInfoWrappedThrowable
import com.velleza.android.kotlin.common.error.ApplicationException
import com.velleza.android.kotlin.common.error.ErrorCode
import com.velleza.android.kotlin.common.error.ErrorWrapper
import com.velleza.android.kotlin.common.platform.StringResolver
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Maps app exceptions to their own code and message, HTTP failures by status (401 ends the
 * session) and network failures to "no internet"; anything else is UNKNOWN.
 */
class MessageConfiguration(private val strings: StringResolver) : ErrorSource {

    override fun createFrom(t: Throwable): ErrorWrapper {
        // Resolved on every call, even when a branch then uses another message.
        val generic = strings.getString(R.string.error_something_went_wrong)
        // Branch order matters: SocketTimeoutException is an IOException, so it must come before
        // the IOException branch, or timeouts would be reported as no internet.
        return when (t) {
            // errorCode holds the message's string resource id; 0 means none was given.
            is ApplicationException -> ErrorWrapper(t.error, null,
                    t.userMessage ?: if (t.errorCode != 0) strings.getString(t.errorCode) else generic, t)
            is HttpInfoWrappedThrowable -> ErrorWrapper(httpError(t.statusCode),
                    "${t.statusCode} ${t.method} ${t.url}", t.errorDescription ?: generic, t)
            is HttpException -> ErrorWrapper(httpError(t.code()), t.code().toString(), generic, t)
            is SocketTimeoutException -> ErrorWrapper(ErrorCode.HTTP_SOCKET_TIMEOUT, null, generic, t)
            is IOException -> ErrorWrapper(ErrorCode.NO_INTERNET, null,
                    strings.getString(R.string.error_no_internet_connection), t)
            else -> ErrorWrapper(ErrorCode.UNKNOWN, null, generic, t)
        }
    }

    /**
     * Example: 503 gives service unavailable, 502 gives server error and 404 gives request error.
     * 503 is tested before the >= 500 rule so that it keeps its own code.
     */
    private fun httpError(status: Int): ErrorCode = when {
        status == 401 -> ErrorCode.AUTHENTICATED_SESSION_EXPIRED
        status == 503 -> ErrorCode.HTTP_SERVICE_UNAVAILABLE
        status >= 500 -> ErrorCode.HTTP_SERVER_ERROR_CODE
        else -> ErrorCode.HTTP_REQUEST_ERROR_CODE
    }
}
