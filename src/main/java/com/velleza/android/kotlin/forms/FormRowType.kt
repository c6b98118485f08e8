/*
 * Row kinds for form lists: group-level rows plus one kind per field input type.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.InputType

enum class FormRowType {
    INLINE_GROUP_TITLE,
    PADDING,
    GROUP_SUMMARY,
    STRING,
    NUMERIC_STRING,
    DATE,
    PHONE,
    EMAIL,
    SELECT,
    CHECKBOX,
    COUNTRY,
    PASSWORD,
    DISPLAY_TEXT;

    companion object FormRowTypeFactory {
        /**
         * Maps an input type to its row type; null or any unlisted type falls back to STRING, and
         * INLINE_GROUP_TITLE, PADDING and GROUP_SUMMARY are never returned.
         */
        fun fromInputType(inputType: InputType?): FormRowType {
            return when (inputType) {
                InputType.NUMERIC_STRING -> NUMERIC_STRING
                InputType.DATE -> DATE
                InputType.PHONE -> PHONE
                InputType.EMAIL -> EMAIL
                InputType.SELECT -> SELECT
                InputType.CHECKBOX -> CHECKBOX
                InputType.COUNTRY -> COUNTRY
                InputType.PASSWORD -> PASSWORD
                InputType.DISPLAY_TEXT -> DISPLAY_TEXT
                else -> STRING
            }
        }
    }
}
