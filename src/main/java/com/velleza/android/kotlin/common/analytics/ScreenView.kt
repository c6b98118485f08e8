package com.velleza.android.kotlin.common.analytics

/**
 * One screen view hit; the lists stay mutable so ScreenTracker can add the login dimension.
 */
class ScreenView @JvmOverloads constructor(
        val screenName: String,
        val screenCategory: ScreenCategory,
        val customDimensions: MutableList<CustomDimension> = mutableListOf(),
        val customMetrics: MutableList<CustomMetric> = mutableListOf())
