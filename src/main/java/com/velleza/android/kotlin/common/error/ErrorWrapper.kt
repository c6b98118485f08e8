/*
 * Mutable bundle of an error code, user message, HTTP detail and cause.
 */
package com.velleza.android.kotlin.common.error

data class ErrorWrapper(
        var error: ErrorCode,
        var httpInfo: String?,
        var userMessage: String,
        var cause: Throwable
)
