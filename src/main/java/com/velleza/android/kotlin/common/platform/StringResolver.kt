/*
 * Resolves string resources through the application context, so callers need no Context
 * themselves.
 */
package com.velleza.android.kotlin.common.platform

import android.app.Application

class StringResolver(private val context: Application) {

    fun getString(resourceId: Int): String = context.getString(resourceId)

    /**
     * The varargs are spread into the resource's format placeholders.
     */
    fun getFormattedString(
        resourceId: Int,
        vararg formatArgs: Any
    ): String = context.getString(resourceId, *formatArgs)
}
