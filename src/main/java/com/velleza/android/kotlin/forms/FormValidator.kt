package com.velleza.android.kotlin.forms

class FormValidator(
        private val validateFormItem: FieldValidator
) {

    /**
     * Returns true when valid. Otherwise it scrolls to the first error and re-renders.
     */
    fun validateForm(formViewModel: FormViewModel, view: FormPresenter.FormView): Boolean {
        val validationResult = formViewModel.validateAll(validateFormItem)
        val isValid = validationResult.first
        val errorPosition = validationResult.second

        if (isValid) {
            return true
        }
        // validateAll must return a non-null position whenever it reports the form as invalid.
        view.scrollToField(errorPosition!!)
        view.render()
        return false
    }


}
