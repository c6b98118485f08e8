/*
 * Holds a group's fields and looks one up by id; each lookup returns the first field with that id,
 * or null when none matches or the list is empty.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Group(val id: String,
                 val label: String?,
                 val fields: List<FormField> = emptyList()) : Serializable {
    fun getFieldActionValue(fieldId: String): String? {
        return fields.firstOrNull { it.id == fieldId }?.actionValue
    }

    fun getFieldLabel(fieldId: String): String? {
        return fields.firstOrNull { it.id == fieldId }?.label
    }

    fun getField(fieldId: String): FormField? {
        return fields.firstOrNull { it.id == fieldId }
    }
}
