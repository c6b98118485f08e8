/*
 * Shows a group's label as a plain text row inside the form. Its only state is the stored view
 * model. setViewModel copies the label and visibility from the model, and refresh replays them. It
 * is not a container, and the binding and error methods do nothing.
 */
package com.velleza.android.kotlin.forms

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velleza.android.kotlin.R as AppResources
import com.velleza.android.kotlin.api.model.FormField

class FieldViewInlineGroupTitle : AppCompatTextView, FieldView {

    private var viewModel: FormItemViewModel? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindField(field: FormField, onFieldUpdatedAction: (String) -> Unit) {
    }

    override fun setViewModel(viewModel: FormItemViewModel) {
        this.viewModel = viewModel
        // The model must carry a group, otherwise this throws.
        val group = viewModel.group!!
        this.text = group.label
        this.visibility = if (viewModel.isShown) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setError(message: String?) {
    }

    fun setError(resId: Int) {
    }

    override fun isContainer() = false

    override fun refresh() {
        // Throws if called before setViewModel has stored a model.
        setViewModel(viewModel!!)
    }

    companion object Factory {
        @JvmStatic
        fun inflateFrom(container: ViewGroup): FieldViewInlineGroupTitle {
            val inflater = LayoutInflater.from(container.context)
            return inflater.inflate(AppResources.layout.field_view_inline_group_title, container, false) as FieldViewInlineGroupTitle
        }
    }
}
