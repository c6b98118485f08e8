/*
 * Presenter for a sub-form that keeps its mapped form data in formState. submitFields maps the
 * given fields into that data, shows it with any form errors, and may validate at once. Later
 * calls reuse the stored data to apply new values, revalidate, or hand the collected values back
 * to the view. The state property exposes formState so it can be saved and restored.
 * showFieldValues is the only method that does not read the stored form data.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FieldValue
import com.velleza.android.kotlin.api.model.Form
import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.common.platform.StringResolver
import java.io.Serializable

/**
 * Shows a flat list of fields and validates it with FormValidator.
 */
class SubFormPresenter(
    private val formMapper: FormMapper,
    private val validateEntireFormAndScrollToError: FormValidator,
    private val resourceProvider: StringResolver,
    validateFormItem: FieldValidator
) : FormPresenter<SubFormPresenter.SubFormView, FormPresenter.FormState>(validateFormItem) {

    interface SubFormView : FormPresenter.FormView {
        fun setFieldValues(fieldValues: List<FieldValue>)
    }

    /**
     * Saved and restored through getState and setState, so FormState must stay Serializable.
     */
    var formState = FormState()

    /**
     * Assumes the state came from getState; any other type throws ClassCastException.
     */
    override var state: FormState
        set(state) {
        formState = state
    }
        get() {
        return formState
    }

    /**
     * Must run before the other methods here, because they dereference formData with !!.
     */
    fun submitFields(fields: List<FormField>, formErrors: List<FormError>) {
        // Clearing groupId renders every field as its own row rather than inside a group.
        fields.forEach { it.groupId = null }
        // The fields are wrapped in a Form with an empty second list before mapping, and the
        // result replaces any formData from an earlier call.
        formState.formData = formMapper.createFormViewModel(Form(fields, emptyList()))
        formState.formData!!.showFormErrors(formErrors, resourceProvider)
        (view as SubFormView).showForm(formState.formData!!)

        // True when every field is blank, as on a fresh form.
        val displayText = fields.all { field -> field.value.isNullOrEmpty() }
        // Example: with field A required and empty and field B optional holding "x", displayText
        // and isValid are both false, so validation runs. If B were also empty, displayText would
        // be true and validation would be skipped. A list with no required fields always counts as
        // valid, and an empty list makes displayText true.
        val isValid = fields.filter { field -> field.rules.isRequired }
                .all { field -> !field.value.isNullOrEmpty() }

        // Errors are shown up front only for a partly filled form that has an empty required
        // field. A blank form is not flagged.
        if (!displayText && !isValid) {
            validateEntireFormAndScrollToError.validateForm(formState.formData!!, view)
        }

    }

    /**
     * Passes the values straight to the view without touching formData, so unlike the methods
     * below it works before submitFields.
     */
    fun showFieldValues(fieldValues: List<FieldValue>) {
        (view as SubFormView).setFieldValues(fieldValues)
    }

    /**
     * Throws if submitFields has not run yet.
     */
    fun setFieldValuesAndValidate(fieldValues: List<FieldValue>) {
        // The new values are written into the stored formData before validation, so validateForm
        // checks them. Its boolean result is ignored here.
        formState.formData!!.setFieldValues(fieldValues)
        validateEntireFormAndScrollToError.validateForm(formState.formData!!, view)
    }

    /**
     * Values reach the view only when the whole form is valid.
     */
    fun validateAndShowFormValues() {
        if (!validateEntireFormAndScrollToError.validateForm(formState.formData!!, view)) {
            return
        }

        (view as SubFormView).setFieldValues(formState.formData!!.formValues)
    }

}
