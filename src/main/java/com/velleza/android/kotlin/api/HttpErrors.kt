/*
 * Extension helpers that send a Throwable to one of several callbacks, depending on whether it is
 * an HttpInfoWrappedThrowable and what it carries. Some test the HTTP status with predicates
 * supplied by the caller; others look for parsed API error bodies or their default description.
 * The Consumer-based variants give Java-friendly callbacks, and handleApiErrorsCallbacks just
 * adapts them onto handleApiErrors.
 */
package com.velleza.android.kotlin.api

import com.velleza.android.kotlin.api.model.ApiRequestError

/**
 * Returns the value of whichever branch runs; a non-HTTP throwable always takes onElse without
 * consulting the predicate.
 */
fun <T> Throwable.mapHttpError(errorStatusCondition: (Int) -> Boolean,
                               onHttpError: (HttpInfoWrappedThrowable) -> T,
                               onElse: (Throwable) -> T): T {
    return if (this is HttpInfoWrappedThrowable && errorStatusCondition.invoke(statusCode)) {
        onHttpError.invoke(this)
    } else {
        onElse.invoke(this)
    }
}

fun Throwable.catchHttpError(statusPredicate: (Int) -> Boolean,
                             onHttpError: Consumer<HttpInfoWrappedThrowable>,
                             onElse: Consumer<Throwable>) {
    if (this is HttpInfoWrappedThrowable && statusPredicate.invoke(this.statusCode)) {
        onHttpError.accept(this)
    } else {
        onElse.accept(this)
    }
}

/**
 * Predicates are tried in order, so a status matching both goes only to the first handler; for
 * example, 404 checked first by isClientError never reaches a second 404 check.
 */
fun Throwable.catchHttpErrorWithFallback(statusPredicate1: (Int) -> Boolean,
                             onHttpError1: Consumer<HttpInfoWrappedThrowable>,
                             statusPredicate2: (Int) -> Boolean,
                             onHttpError2: Consumer<HttpInfoWrappedThrowable>,
                             onElse: Consumer<Throwable>) {
    if (this is HttpInfoWrappedThrowable) {
        if (statusPredicate1.invoke(this.statusCode)) {
            onHttpError1.accept(this)
        } else if(statusPredicate2.invoke(this.statusCode)) {
            onHttpError2.accept(this)
        } else {
            onElse.accept(this)
        }
    } else {
        onElse.accept(this)
    }
}

fun Throwable.handleApiErrors(onHttpError: (ApiRequestError) -> Unit,
                              onElse: (Throwable) -> Unit) {
    // Null for non-HTTP throwables and also for HTTP ones whose body cannot be parsed or lists no
    // errors, so both cases reach onElse.
    val apiErrors = (this as? HttpInfoWrappedThrowable)?.parseApiErrors()
    if (apiErrors != null) {
        onHttpError.invoke(apiErrors)
    } else {
        onElse.invoke(this)
    }
}

fun Throwable.handleApiErrorsCallbacks(onHttpError: Consumer<ApiRequestError>,
                              onElse: Consumer<Throwable>) {
    handleApiErrors(onHttpError = { apiErrors -> onHttpError.accept(apiErrors) },
                    onElse = { otherError -> onElse.accept(otherError) })
}

fun Throwable.handleErrorMessage(onHttpError: Consumer<String>,
                                 onElse: Consumer<Throwable>) {
    val errorMessageOrNull = (this as? HttpInfoWrappedThrowable)?.errorDescription
    if (errorMessageOrNull != null) {
        onHttpError.accept(errorMessageOrNull)
    } else {
        onElse.accept(this)
    }
}
