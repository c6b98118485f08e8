/*
 * Declares one method, whenReady, which accepts a callback returning nothing.
 */
package com.velleza.android.kotlin.common.platform

interface UnitCallbackRunner {
    fun whenReady(callback: () -> Unit)
}
