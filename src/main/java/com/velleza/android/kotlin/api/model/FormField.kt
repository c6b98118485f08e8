/*
 * Holds one form input as parsed by Gson, together with its current value, and derives both its
 * display text and its validity from the input type and rules. When readonly or rules are missing
 * from the JSON, getters supply defaults, so callers never get null for either.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import com.velleza.android.kotlin.common.util.DateUtils
import java.io.Serializable

data class FormField(
    val id: String,
    val label: String,
    val labelMarkups: List<Markup>,
    val placeholder: String?,
    val description: String?,
    val inputType: InputType?,
    @SerializedName("readonly")
    private var _readOnly: Boolean?,
    val dialCode: Int?,
    val options: List<Option>?,
    var groupId: String?,
    @SerializedName("rules")
    private val _rules: Rules?,
    @SerializedName("visibilityDependsOn")
    val prerequisite: Prerequisite?,
    var value: String?
) : Serializable {

    /**
     * Read from JSON only, for the fields of confirmation and details groups ("Button",
     * "FormattedText" types); form fields leave them null.
     */
    val type: String? = null
    val actionValue: String? = null
    val format: String? = null
    val parameters: List<Any>? = null

    /**
     * A null from JSON reads as false, and assigning a value writes the backing field.
     */
    var isReadOnly: Boolean
        get() = _readOnly ?: false
        set(value) {
            _readOnly = value
        }

    /**
     * When rules are absent, this is Rules(isRequired = false), so the field is not rejected just
     * for being empty.
     */
    val rules: Rules
        get() = _rules ?: Rules(isRequired = false)

    val displayText: String?
        get() {
            if (value.isNullOrEmpty()) return null

            return when (inputType) {
                InputType.CHECKBOX -> null
                // Select and country values hold an option id: value "2" shows the label of the
                // option with id "2", or "" when no option matches.
                InputType.COUNTRY, InputType.SELECT -> options?.firstOrNull { it.id == value }?.label ?: ""
                InputType.DATE -> DateUtils.formatDate(value!!)
                else -> value
            }
        }

    /**
     * An empty required value fails. A null value then passes, but an empty non-required string
     * still goes through the length and regex checks.
     */
    fun validate(): Boolean {
        if (value.isNullOrEmpty() && rules.isRequired) return false
        val value = this.value ?: return true

        rules.maxLength?.let {
            // With maxLength 5, "abcdef" (length 6) fails, while a five-character value passes.
            if (value!!.length > it) return false
        }

        rules.minLength?.let {
            if (it > value!!.length) return false
        }

        rules.regex?.let {
            // Regex.matches needs the whole value to match, not just a part of it.
            if (!Regex(it).matches(value!!)) return false
        }

        return true
    }

    companion object {
        const val VALUE_CHECKED = "true"
        const val VALUE_UNCHECKED = "false"
        const val ID_SENDER_PASSWORD = "SenderPassword"
        const val ID_SENDER_EMAIL = "SenderEmail"
        const val ID_SENDER_COUNTRY = "SenderCountry"
    }
}
