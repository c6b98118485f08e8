/*
 * getHtmlConverter always returns the same shared LocaleSource.instance object.
 */
package com.velleza.android.kotlin.common.util

object LocaleManager {

    @JvmStatic
    fun getHtmlConverter(): LocaleSource = LocaleSource.instance
}
