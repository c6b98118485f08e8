package com.velleza.android.core

import com.velleza.android.kotlin.common.error.ErrorMessageFactory

/**
 * Where the app's error messages come from: every throwable becomes the code, message and cause
 * that ErrorHandler shows and reports.
 */
interface ErrorSource : ErrorMessageFactory
