/*
 * Sets every checkbox field whose value is still null to "false"; fields already holding a value
 * stay unchanged.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.Form
import com.velleza.android.kotlin.api.model.InputType

class CheckboxDefaultSetter {
    fun resetCheckboxes(form: Form) {
        form.fields
                .filter { it.inputType == InputType.CHECKBOX }
                .filter { it.value == null }
                .forEach { it.value = "false" }
    }
}
