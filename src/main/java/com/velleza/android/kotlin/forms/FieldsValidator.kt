/*
 * Reports whether every field passes its own validate(); an empty list counts as valid.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FormField

class FieldsValidator {

    fun validateFields(fields: List<FormField>): Boolean {
        return fields.all { it.validate() }
    }

}
