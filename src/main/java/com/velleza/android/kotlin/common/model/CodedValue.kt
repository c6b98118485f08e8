/*
 * Serializable contract pairing an integer code with a text label.
 */
package com.velleza.android.kotlin.common.model

import java.io.Serializable

interface CodedValue : Serializable {
    val code: Int
    val label: String

    companion object Constants
}
