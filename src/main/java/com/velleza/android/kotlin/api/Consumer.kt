/*
 * Single-method callback that receives a value, used by the error-routing helpers.
 */
package com.velleza.android.kotlin.api

interface Consumer<in T> {
    fun accept(value: T)
}
