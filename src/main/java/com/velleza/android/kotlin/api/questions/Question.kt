/*
 * Describes one question: its type, display texts, group, date limits and which personal details
 * must be confirmed. Gson maps JSON names through @SerializedName, and isConfirmationRequired
 * reduces the three confirmation flags to one Boolean.
 */
package com.velleza.android.kotlin.api.questions

import com.google.gson.annotations.SerializedName
import com.velleza.android.kotlin.api.model.Markup
import java.io.Serializable
import java.util.Date

data class Question(
    val id: String,
    val title: String,
    val type: QuestionType,
    val placeholder: String,
    val notice: String?,
    val hint: String?,
    val noticeMarkup: List<Markup>,
    val group: String?,
    val confirmationRequired: Confirmation,
    val rules: Rules?
) : Serializable {

    enum class QuestionType {
        @SerializedName("Text")
        TEXT,
        @SerializedName("Transaction")
        TRANSACTION,
        @SerializedName("Date")
        DATE
    }

    data class Rules(
        val minDate: Date,
        val maxDate: Date
    ) : Serializable

    /**
     * The JSON keys are the bare names, while the Kotlin properties carry an "is" prefix.
     */
    data class Confirmation(
        @SerializedName("dateOfBirth")
        var isDateOfBirth: Boolean,
        @SerializedName("address")
        var isAddress: Boolean,
        @SerializedName("phoneNumber")
        var isPhoneNumber: Boolean
    ) : Serializable

    /**
     * True when any flag is set. For example, isAddress alone gives true, and all three false
     * gives false.
     */
    fun isConfirmationRequired() = with(confirmationRequired) {
        isAddress || isDateOfBirth || isPhoneNumber
    }
}
