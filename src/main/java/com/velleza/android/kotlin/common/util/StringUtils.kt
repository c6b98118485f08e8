/*
 * Null-safe text checks for Java callers; blank is an alias of isBlank.
 */
package com.velleza.android.kotlin.common.util

object StringUtils {

    /** Null, empty and whitespace-only text are blank. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    /**
     * Same answer as isBlank: blank("  ") is true.
     */
    @JvmStatic
    fun blank(text: CharSequence?): Boolean = isBlank(text)

    /** Only null and "" are empty; " " is not. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
