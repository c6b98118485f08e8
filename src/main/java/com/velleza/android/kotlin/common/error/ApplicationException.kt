/*
 * Base unchecked exception carrying an ErrorCode, an optional numeric code and a user message; the
 * secondary constructors fill omitted fields with 0 or null.
 */
package com.velleza.android.kotlin.common.error

abstract class ApplicationException @JvmOverloads constructor(
        val error: ErrorCode,
        val errorCode: Int = 0,
        val userMessage: String? = null,
        cause: Throwable? = null) : RuntimeException(cause) {

    constructor(error: ErrorCode, errorCode: Int, cause: Throwable) : this(error, errorCode, null, cause)

    constructor(error: ErrorCode, userMessage: String) : this(error, 0, userMessage)

    companion object Factory
}
