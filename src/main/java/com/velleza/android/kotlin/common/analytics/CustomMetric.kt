/*
 * Pairs a custom metric index with its floating-point value.
 */
package com.velleza.android.kotlin.common.analytics

data class CustomMetric(val index: Int, val value: Float)
