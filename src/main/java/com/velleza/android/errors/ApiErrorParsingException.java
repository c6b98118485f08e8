/*
 * HTTP wrapper raised when an API error body cannot be parsed.
 */
package com.velleza.android.errors;

import retrofit2.HttpException;

public class ApiErrorParsingException extends HttpExceptionWrapper {
    /**
     * Keeps the Retrofit HttpException as the cause.
     */
    public ApiErrorParsingException(String message, HttpException cause) {
        super(message, cause);
    }
}
