/*
 * Attaches a clickable span over a range of a SpannableStringBuilder. A tap passes the given url
 * to the callback, and the span draws its text without an underline.
 */
package com.velleza.android.kotlin.common.util

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object LinkSpans {

    @JvmStatic
    fun addLink(strBuilder: SpannableStringBuilder, start: Int, end: Int, flags: Int, url: String, urlClickCallback: (url: String) -> Unit) {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) = urlClickCallback(url)

            override fun updateDrawState(ds: TextPaint) {
                // The call to super keeps the default link styling, and only the underline is then
                // turned off.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        strBuilder.setSpan(span, start, end, flags)
    }
}
