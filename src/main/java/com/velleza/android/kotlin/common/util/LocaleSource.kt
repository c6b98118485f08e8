/*
 * Contract plus a single shared implementation in the companion, which
 * LocaleManager.getHtmlConverter hands out.
 */
package com.velleza.android.kotlin.common.util

import android.content.Context
import android.text.Html
import android.text.Spanned

/**
 * Reads the app's current locale and turns localized html strings into styled text.
 */
interface LocaleSource {

    /** The language code of the context's first configured locale, for example "en". */
    fun currentLocale(context: Context): String

    fun fromHtml(html: String): Spanned

    companion object {
        val instance: LocaleSource = object : LocaleSource {
            // Takes index 0 of the configured locale list, so extra locales are ignored.
            override fun currentLocale(context: Context): String =
                context.resources.configuration.locales[0].language

            // Legacy mode separates block elements such as paragraphs with blank lines.
            override fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
