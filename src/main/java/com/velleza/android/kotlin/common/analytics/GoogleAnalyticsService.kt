/*
 * Contract for sending analytics: events and screen views arrive as prebuilt objects, while
 * dimensions, exceptions, timing and the user id take nullable strings, so implementations receive
 * null as a possible value.
 */
package com.velleza.android.kotlin.common.analytics

/**
 * The Google Analytics side of AnalyticsTracker; GoogleAnalyticsTracker sends each call as a hit.
 */
interface GoogleAnalyticsService {

    fun sendEvent(event: GoogleAnalyticsEvent)

    fun setDimension(campaignName: String?, referral: String?)

    /**
     * Sends the hits queued so far.
     */
    fun dispatch()

    fun sendException(exception: String?, currency: String?)

    fun sendScreenView(screenView: ScreenView)

    fun sendTiming(customDim31: String?, customDim41: String?)

    fun setUserId(userId: String?)
}
