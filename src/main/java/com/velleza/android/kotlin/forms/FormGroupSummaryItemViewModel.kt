/*
 * Summary row for a group and its fields, validated as a whole.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.FormGroup
import java.io.Serializable

data class FormGroupSummaryItemViewModel(override val group: FormGroup,
                                         val fields: List<FormField>) :
        FormItemViewModel,
        Serializable {
    override val rowType: FormRowType = FormRowType.GROUP_SUMMARY
    override val field: FormField? = null
    override var errorMessage: String? = null
    override var isShown: Boolean = true
    override val isEnabled = true
    /**
     * Declared outside the constructor, so it is excluded from the data class equals and hashCode.
     */
    val errors = mutableListOf<FormError>()

    override fun validate(validator: FieldValidator): Boolean {
        errorMessage = validator.validateGroup(this)

        // Errors are cleared only on success; a failed validation leaves the list as it was.
        if (errorMessage == null) {
            errors.clear()
            return true
        }

        return false
    }

    fun joinValues(): String {
        // Null and empty values are skipped, e.g. ["A", null, "", "B"] gives "A, B".
        return fields.mapNotNull { it.value }
                .filter { it.isNotEmpty() }
                .joinToString(separator = ", ")
    }

}
