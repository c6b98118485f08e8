/*
 * Serializable model for a span from start to end that carries a URL and a MarkupType, whose only
 * constant Gson maps to "Link".
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Markup(
        val markupType: MarkupType,
        val start: Int,
        val end: Int,
        val url: String
) : Serializable {

    enum class MarkupType {
        @SerializedName("Link") LINK
    }
}
