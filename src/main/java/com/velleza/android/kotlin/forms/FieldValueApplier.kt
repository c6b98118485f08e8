/*
 * Copies values onto fields in place, matched by id.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FieldValue
import com.velleza.android.kotlin.api.model.FormField

class FieldValueApplier {
    fun applyFieldValues(fields: List<FormField>, fieldValues: List<FieldValue>) {
        // The first value with a matching id wins; unmatched fields keep their current value.
        fields.forEach { field ->
            fieldValues
                    .firstOrNull { it.id == field.id }
                    ?.let { field.value = it.value }
        }
    }
}
