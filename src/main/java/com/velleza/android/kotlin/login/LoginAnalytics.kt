/*
 * Builds login-related analytics events and hands each to the injected GoogleAnalyticsService.
 * Each method builds a fresh event and sends it at once, and nothing is kept between calls.
 */
package com.velleza.android.kotlin.login

import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService
import com.velleza.android.kotlin.common.analytics.CustomDimension
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsEvent

class LoginAnalytics(private val googleAnalyticsService: GoogleAnalyticsService) {
    fun trackForgotPasswordTapped() {
        val eventBuilder = GoogleAnalyticsEvent.builder()
                .withCategory("login")
                .withAction("forgot password")
                .build()
        googleAnalyticsService.sendEvent(eventBuilder)
    }

    fun trackAbTestVariation(variation: String) {
        val eventBuilder = GoogleAnalyticsEvent.builder()
                .withCategory("ab testing")
                .withAction("signup button tapped with username or password")
                .withDimensions(listOf(CustomDimension(18, variation)))
                .build()
        googleAnalyticsService.sendEvent(eventBuilder)
    }
}
