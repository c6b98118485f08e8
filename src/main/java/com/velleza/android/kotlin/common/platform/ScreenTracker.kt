/*
 * Sends screen-view hits to Google Analytics, all through sendHit. Before sending, sendHit adds a
 * custom dimension saying whether the user is logged in, judged by whether a PIN is enabled.
 * trackEntryScreen picks a path prefix and category from a stage that callers must set beforehand
 * with setStage.
 */
package com.velleza.android.kotlin.common.platform

import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService
import com.velleza.android.kotlin.common.analytics.CustomDimension
import com.velleza.android.kotlin.common.analytics.CustomMetric
import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.analytics.ScreenView
import com.velleza.android.kotlin.common.repository.UserSecurityRepository

class ScreenTracker(
    private val googleAnalyticsService: GoogleAnalyticsService,
    private val userSecurityRepository: UserSecurityRepository
) {

    /**
     * Only STAGE_ENTRY and STAGE_ONBOARDING change trackEntryScreen's output; other values fall
     * back to the entry prefix and category.
     */
    private var stage: Int = 0

    companion object {
        // Entry Point Flow
        const val STAGE_ENTRY = 0

        const val STAGE_ONBOARDING = 1

    }

    fun setStage(stage: Int) {
        this.stage = stage
    }

    /**
     * Track a screen without any custom dimensions or metrics
     */
    fun trackScreen(
        category: ScreenCategory,
        screenName: String
    ) = sendHit(ScreenView(screenName, category))

    /**
     * Track a screen with custom dimensions
     */
    fun trackScreenWithDimensions(
        category: ScreenCategory,
        screenName: String,
        customDimensions: List<CustomDimension>
    ) = sendHit(ScreenView(screenName, category, customDimensions.toMutableList()))

    /**
     * Track a screen with custom dimensions and metrics
     */
    fun trackScreenWithDimensionsAndMetrics(
        category: ScreenCategory,
        screenName: String,
        customDimensions: List<CustomDimension>,
        customMetrics: List<CustomMetric>
    ) = sendHit(ScreenView(screenName, category, customDimensions.toMutableList(), customMetrics.toMutableList()))

    /**
     * For example, after setStage(STAGE_ONBOARDING), trackEntryScreen("welcome") sends
     * "/onboarding/welcome" under ScreenCategory.ONBOARDING.
     */
    fun trackEntryScreen(screenName: String) {
        // These defaults cover any stage value the when below does not match.
        var screenCategory = ScreenCategory.ENTRY
        var prefix = "/entry/"
        when (stage) {
            STAGE_ENTRY -> {
                screenCategory = ScreenCategory.ENTRY
                prefix = "/entry/"
            }

            STAGE_ONBOARDING -> {
                screenCategory = ScreenCategory.ONBOARDING
                prefix = "/onboarding/"
            }
        }

        sendHit(
            ScreenView(
                prefix + screenName,
                screenCategory
            )
        )
    }

    /**
     * Mutates the given ScreenView's dimension list; the tracking methods above pass copies made
     * with toMutableList, so callers' lists are left unchanged.
     */
    private fun sendHit(screenView: ScreenView) {
        val isLoggedIn = userSecurityRepository.isPinEnabled
        val loggedInString = if (isLoggedIn) "logged in" else "not logged in"
        // The dimension is appended, so a caller that already supplied one with this index sends
        // both entries.
        screenView.customDimensions.add(CustomDimension(6, loggedInString))

        googleAnalyticsService.sendScreenView(screenView)
    }
}
