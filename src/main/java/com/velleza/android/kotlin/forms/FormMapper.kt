/*
 * Wraps a Form in a new FormViewModel.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.Form

class FormMapper {
    fun createFormViewModel(form: Form): FormViewModel {
        return FormViewModel(form)
    }
}
