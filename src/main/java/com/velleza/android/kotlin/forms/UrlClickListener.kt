/*
 * Callback that receives the URL string when a URL is clicked.
 */
package com.velleza.android.kotlin.forms

interface UrlClickListener {
    fun onUrlClick(url: String)
}
