/*
 * Carries one analytics event: its category, its action, an optional label and value, and custom
 * dimensions keyed by index.
 */
package com.velleza.android.kotlin.common.analytics

import android.annotation.SuppressLint

open class AnalyticsEvent(val category: String,
                          val action: String,
                          val label: String?,
                          val value: Long?) {

    @SuppressLint("UseSparseArrays")
    val customDimensions: MutableMap<Int, String> = HashMap()

    constructor(category: String, action: String, label: String) : this(category, action, label, null)

    constructor(category: String, action: String) : this(category, action, null, null)

    /**
     * Overwrites any earlier value at the same index and returns this same instance, so calls can
     * be chained.
     */
    fun withDimension(index: Int, value: String): AnalyticsEvent {
        customDimensions[index] = value
        return this
    }

    companion object
}
