/*
 * Abstract unchecked base that wraps a Retrofit HttpException with a message.
 */
package com.velleza.android.errors;

import retrofit2.HttpException;

public abstract class HttpExceptionWrapper extends RuntimeException {
    /**
     * Package-private, so only subclasses in this package can call it.
     */
    HttpExceptionWrapper(String message, HttpException cause) {
        super(message, cause);
    }
}
