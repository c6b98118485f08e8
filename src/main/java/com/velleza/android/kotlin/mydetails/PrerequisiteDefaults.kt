/*
 * For each field prerequisite that has no values list, sets values to a one-element list of its
 * single value, changing the form in place.
 */
package com.velleza.android.kotlin.mydetails

import com.velleza.android.kotlin.api.model.Form

class PrerequisiteDefaults {

    fun fillEmptyPrerequisites(form: Form) {
        form.fields.filter { it.prerequisite != null && it.prerequisite.values == null }.forEach { it.prerequisite!!.values = listOf(it.prerequisite.value) }
    }

}
