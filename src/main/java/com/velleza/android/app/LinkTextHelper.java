/*
 * Renders an HTML string into a TextView and reroutes its links. Every URLSpan from the parsed
 * HTML is swapped for a LinkSpans link over the same range, which passes the url to a callback.
 */
package com.velleza.android.app;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.velleza.android.kotlin.common.util.LinkSpans;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LinkTextHelper
{
    /**
     * Shows html text with each <a href> turned into a link span whose tap goes to onUrlClick
     * instead of a browser.
     */
    public static void setTextWithLinks(TextView textView, String html, Function1<String, Unit> onUrlClick) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Removed first so the default span cannot also open the url.
            text.removeSpan(span);
            LinkSpans.addLink(text, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, span.getURL(), onUrlClick);
        }
        textView.setText(text);
        // Without LinkMovementMethod, the TextView does not pass taps on to clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
