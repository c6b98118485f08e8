/*
 * Defines the contract that every form row view implements, so the form can bind, show, hide,
 * refresh and mark errors on rows uniformly.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.FormField

interface FieldView {
	fun bindField(field: FormField, onFieldUpdatedAction: (String) -> Unit)

	fun getVisibility(): Int

	fun setVisibility(visibility: Int)

	fun setViewModel(viewModel: FormItemViewModel)

	fun setError(message: String?)

	fun isContainer(): Boolean

	fun refresh()
}
