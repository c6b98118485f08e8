/*
 * Maps any Throwable to the ErrorWrapper that ErrorHandler displays and reports.
 */
package com.velleza.android.kotlin.common.error

interface ErrorMessageFactory {
    fun createFrom(t: Throwable): ErrorWrapper
}
