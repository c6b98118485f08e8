/*
 * Base presenter for form screens. It keeps the form model and the currently selected field id in
 * a serializable state. It routes user actions to that model and then asks the view to render.
 * Field checks go through the injected FieldValidator. Country selection must come before
 * selectOption, because selectOption reads the field id stored by selectCountry.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FieldValue
import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.FormGroup
import com.velleza.android.kotlin.api.model.Option
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView
import com.velleza.android.kotlin.common.navigation.StateStore
import java.io.Serializable

abstract class FormPresenter<V : FormPresenter.FormView, S : FormPresenter.FormState>(private val validateFormItem: FieldValidator) : BasePresenter<V>(), StateStore<S> {

    open class FormState : Serializable {
        var formData: FormViewModel? = null
        var fieldId: String? = null
    }

    interface FormView : BaseView {
        fun render()

        fun showCountryField(countryField: FormField)

        fun showAddressLookup(group: FormGroup, fields: List<FormField>, fieldError: List<FormError>)

        fun showAddressFields(group: FormGroup, fields: List<FormField>)

        fun showForm(formViewModel: FormViewModel)

        fun showFieldGroup(group: FormGroup, fields: List<FormField>, errors: List<FormError>)

        fun scrollToField(index: Int)
    }

    fun selectCountry(countryField: FormField) {
        // Remembers which field the upcoming option applies to. selectOption depends on this
        // value.
        state.fieldId = countryField.id
        view.showCountryField(countryField)
    }

    fun selectOption(option: Option) {
        // Throws if no form data is loaded or no field was selected first.
        state.formData!!.selectOption(state.fieldId!!, option)
        state.formData!!.findItem { it.field?.id == state.fieldId }!!
                .validate(validateFormItem)
        view.render()
    }

    fun showField(viewModel: FormGroupSummaryItemViewModel) {
        val group = viewModel.group
        val fields = state.formData!!.getGroupFields(group)
        val isAddress = "address" == group.id
        // Only a group whose id is "address" and that has lookup enabled gets the address flow.
        if (isAddress && group.isAddressLookupEnabled) {
            val joinValues = viewModel.joinValues()
            // With no values entered yet, the editable address fields are shown. Otherwise the
            // lookup view opens with the group's errors.
            if (joinValues.isNullOrEmpty()) {
                view.showAddressFields(group, fields)
            } else {
                view.showAddressLookup(group, fields, viewModel.errors)
            }
        } else {
            view.showFieldGroup(group, fields, viewModel.errors)
        }
    }

    fun updateFieldValues(fieldValues: List<FieldValue>) {
        state.formData!!.setFieldValues(fieldValues)
        // Values are stored before inline groups are validated, so validation sees the new values.
        state.formData!!.validateInlineGroups(fieldValues, validateFormItem)
        view.render()
    }

    fun clearForm() {
        // Recomputes which items are shown and redraws. No field values are changed here.
        state.formData!!.updateVisibility()
        view.render()
    }

}
