/*
 * Gson exclusion rule that decides per field by annotation only.
 */
package com.velleza.android.kotlin.common.util

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Leaves fields marked with Annotations.UserMessageMarker out of every JSON read and write.
 */
class GsonExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.getAnnotation(Annotations.UserMessageMarker::class.java) != null

    /**
     * No class is ever skipped whole; only marked fields are dropped.
     */
    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
