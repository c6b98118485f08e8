/*
 * Bundles the questions with the groups as two read-only lists, and the bundle as a whole is
 * Serializable.
 */
package com.velleza.android.kotlin.api.questions

import java.io.Serializable

data class Questions(
    val questions: List<Question>,
    val groups: List<Group>
) : Serializable
