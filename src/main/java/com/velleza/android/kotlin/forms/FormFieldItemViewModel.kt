/*
 * Row model for one form field, carrying its group and the error message left by the last
 * validation.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.FormGroup
import java.io.Serializable

data class FormFieldItemViewModel(override val field: FormField,
                                  override val group: FormGroup? = null) :
        FormItemViewModel,
        Serializable {

    override var errorMessage: String? = null

    /**
     * Computed once at construction, so later changes to field.inputType do not change it.
     */
    override val rowType: FormRowType =
            FormRowType.fromInputType(field.inputType)

    override var isShown: Boolean = true

    override fun validate(validator: FieldValidator): Boolean {
        // Stores the validator's message; null means the field is valid.
        errorMessage = validator.validateFieldViewModel(this)
        return errorMessage == null
    }
    override val isEnabled: Boolean = true

}
