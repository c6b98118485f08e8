/*
 * Acts as a blank spacer row in the form. setViewModel only stores the model and maps isShown to
 * VISIBLE or GONE. refresh replays that using the stored model, so it needs a prior setViewModel
 * call. The field binding and error methods do nothing for this row.
 */
package com.velleza.android.kotlin.forms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velleza.android.kotlin.R as AppResources
import com.velleza.android.kotlin.api.model.FormField

class FieldViewPadding : View, FieldView {

    override fun setError(message: String?) {
    }

    fun setError(resId: Int) {
    }

    override fun isContainer() = false

    private var viewModel: FormItemViewModel? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindField(field: FormField, onFieldUpdatedAction: (String) -> Unit) {
    }

    override fun setViewModel(viewModel: FormItemViewModel) {
        this.viewModel = viewModel
        // GONE removes the spacer from layout entirely instead of leaving an empty gap.
        this.visibility = if (viewModel.isShown) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun refresh() {
        setViewModel(viewModel!!)
    }

    companion object Factory {
        @JvmStatic
        fun inflateFrom(container: ViewGroup): FieldViewPadding {
            val inflater = LayoutInflater.from(container.context)
            return inflater.inflate(AppResources.layout.field_view_padding, container, false) as FieldViewPadding
        }
    }
}
