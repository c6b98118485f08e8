/*
 * Maps the current locale string from LocaleManager to a Language entry and exposes that entry's
 * code and name. When no entry's code equals the locale, it falls back to English. Each property
 * read looks the locale up again.
 */
package com.velleza.android.kotlin.common.util

import android.app.Application

class LocalizationUtils(private val context: Application) {

    val languageCode: String
        get() = findLanguage(currentLocale).code

    val languageName: String
        get() = findLanguage(currentLocale).languageName

    val currentLocale: String
        get() = LocaleManager.getHtmlConverter().currentLocale(context)

    private fun findLanguage(locale: String): Language =
        Language.values().firstOrNull { it.code == locale } ?: Language.ENGLISH
}
