/*
 * Pairs a custom dimension index with a value that may be null.
 */
package com.velleza.android.kotlin.common.analytics

data class CustomDimension(val index: Int, val value: String?)
