/*
 * Each entry pairs a locale code with a display name; ENGLISH uses "en" and "English".
 */
package com.velleza.android.kotlin.common.util

/** App languages by locale code; a locale with no entry falls back to ENGLISH. */
enum class Language(val code: String, val languageName: String) {
    ENGLISH("en", "English")
}
