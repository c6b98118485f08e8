/*
 * One-method contract; note the argument order is email first, then userId.
 */
package com.velleza.android.kotlin.common.analytics

/**
 * Logs a sign-up to an attribution sink (Tune) under the account's email and id.
 */
interface EventLogger {

    fun logEvent(email: String, userId: String)
}
