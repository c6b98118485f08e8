/*
 * Lists the kinds of form input, with Gson binding each constant to its camel-case JSON name;
 * FormField uses it to format dates, selections and checkboxes for display.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class InputType : Serializable {
    @SerializedName("string")
    STRING,
    @SerializedName("numericString")
    NUMERIC_STRING,
    @SerializedName("date")
    DATE,
    @SerializedName("phone")
    PHONE,
    @SerializedName("email")
    EMAIL,
    @SerializedName("select")
    SELECT,
    @SerializedName("checkbox")
    CHECKBOX,
    @SerializedName("country")
    COUNTRY,
    @SerializedName("password")
    PASSWORD,
    @SerializedName("displayText")
    DISPLAY_TEXT
}
