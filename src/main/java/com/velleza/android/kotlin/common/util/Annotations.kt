/*
 * Container for app-defined annotations; the marker's FIELD target and RUNTIME retention are what
 * let GsonExclusionStrategy find it by reflection.
 */
package com.velleza.android.kotlin.common.util

object Annotations {

    /**
     * Marks a field the app fills itself (a message shown to the user), never read from or
     * written to JSON: GsonExclusionStrategy skips it.
     */
    @Target(AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class UserMessageMarker
}
