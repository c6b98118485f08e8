/*
 * Row model for a group-level row: it has no field, is disabled, and never passes validation.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.FormGroup
import java.io.Serializable

data class FormGroupItemViewModel(override val group: FormGroup,
                                  override val rowType: FormRowType) :
        FormItemViewModel,
        Serializable {
    override val field: FormField? = null
    override var errorMessage: String? = null
    override var isShown: Boolean = true
    override val isEnabled: Boolean = false
    /**
     * Always false, whatever the validator would say.
     */
    override fun validate(validator: FieldValidator): Boolean = false
}
