/*
 * Checks form input against each field's rules and returns a localized error message, or null when
 * the input is acceptable. validateField applies its checks in a fixed order and stops at the
 * first failure. The order is the required-checkbox check, then empty input, then minimum length,
 * then the regex. validateGroup only looks at required fields of a group summary. It reports one
 * shared "required" message instead of running the per-field rules.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.R as AppResources
import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.InputType
import com.velleza.android.kotlin.common.platform.StringResolver
import java.util.regex.Pattern

class FieldValidator(private val resourceProvider: StringResolver) {

    // A group is invalid as soon as one of its required fields is left empty
    fun validateGroup(groupSummaryViewModel: FormGroupSummaryItemViewModel): String? {
        // A null value and an empty string both count as missing. Length and regex rules are not
        // checked here.
        val requiredFields = groupSummaryViewModel.fields.filter { it.rules.isRequired }
        val hasEmptyRequired = requiredFields.any { it.value.isNullOrEmpty() }
        return if (hasEmptyRequired) {
            resourceProvider.getString(AppResources.string.error_field_required)
        } else {
            null
        }
    }

    fun validateFieldViewModel(fieldViewModel: FormFieldItemViewModel): String? {
        return validateField(fieldViewModel.field)
    }

    fun validateField(field: FormField): String? {
        // A null value is treated as the empty string, so every later check can rely on a non-null
        // value.
        val value: String = field.value ?: ""
        val rules = field.rules
        // A required checkbox is handled before the emptiness check. Only the literal value
        // "false" makes it fail.
        if (InputType.CHECKBOX == field.inputType && rules.isRequired) {
            return if (value == "false") {
                resourceProvider.getString(AppResources.string.error_field_required)
            } else {
                null
            }
        }
        // Optional fields skip every later rule when empty, so minLength and regex only apply to
        // non-empty input.
        if (value.isEmpty()) {
            return if (rules.isRequired) {
                resourceProvider.getString(AppResources.string.error_field_required)
            } else {
                null
            }
        }
        // Example: with minLength 5 and value "abc", 5 > 3 holds, so the message is formatted with
        // 5.
        if ((rules.minLength != null) && (rules.minLength > value.length)) {
            return resourceProvider.getFormattedString(AppResources.string.error_field_value_too_short, rules.minLength)
        }
        rules.regex?.let {
            val matcher = Pattern.compile(it).matcher(value)
            // find() succeeds on any matching substring, so regex "\d" accepts "a1b" unless the
            // pattern is anchored.
            if (!matcher.find()) {
                // The field's own failure message wins, and the generic string is used only when
                // that message is null.
                return rules.regexFailureMessage
                        ?: resourceProvider.getString(AppResources.string.error_field_value_does_not_match_regex)
            }
        }
        return null
    }
}
