package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.FormGroup

/**
 * A row in a rendered form: a field row, a group header or a group summary.
 */
interface FormItemViewModel {
    val field: FormField?
    val group: FormGroup?
    val rowType: FormRowType
    /**
     * A null value means the row has no validation error; see NO_ERROR.
     */
    var errorMessage: String?
    var isShown: Boolean
    val isEnabled: Boolean

    /**
     * False for group and summary rows, which carry no field.
     */
    fun hasField() = field != null

    /**
     * Field rows are the ones prerequisites hide; title, padding and summary rows follow their group.
     */
    val isHidden: Boolean get() = hasField()
    fun validate(validator: FieldValidator): Boolean

    companion object {
        // Error message value of an item without a validation error
        val NO_ERROR: Nothing? = null
    }
}
