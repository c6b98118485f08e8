/*
 * A form view exposes a settable listener for URL clicks.
 */
package com.velleza.android.kotlin.forms

interface FormView {
    var urlClickListener: UrlClickListener?
}
