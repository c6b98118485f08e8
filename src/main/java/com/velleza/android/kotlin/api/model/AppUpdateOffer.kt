/*
 * Carries the text, markup and button titles of an app update offer; the secondary title is
 * optional.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class AppUpdateOffer(
    val title: String,
    val content: String,
    val contentMarkup: List<Markup>,
    val callToActionTitle: String,
    val secondaryActionTitle: String?
) : Serializable
