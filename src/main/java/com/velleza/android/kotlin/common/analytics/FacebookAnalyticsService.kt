/*
 * Defines the Facebook analytics hook the tracker uses to report sign-ups.
 */
package com.velleza.android.kotlin.common.analytics

interface FacebookAnalyticsService {

    fun logRegistration(accountReference: String)

}
