/*
 * Shows a form group as one clickable row. It displays the group's label, its fields' joined
 * values, and the group's error state. setViewModel copies everything from a
 * FormGroupSummaryItemViewModel onto the child views and stores that model. refresh simply replays
 * setViewModel. A tap on the values text hands the stored model to the optional listener. Callers
 * must call setViewModel before refresh or before any tap, because the model and group are
 * lateinit.
 */
package com.velleza.android.kotlin.forms

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velleza.android.kotlin.R as AppResources
import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.FormGroup
import android.widget.TextView

class FieldViewGroupSummary : ConstraintLayout, FieldView {

    private lateinit var viewModel: FormGroupSummaryItemViewModel
    private lateinit var group: FormGroup
    var listener: OnGroupClickListener? = null
    /**
     * Each child lookup runs once, on first use, and throws if the inflated layout lacks that id.
     */
    private val allValuesDisplayText by lazy { findViewById<TextView>(AppResources.id.allValuesDisplayText)!! }
    private val label by lazy { findViewById<TextView>(AppResources.id.label)!! }
    private val underline by lazy { findViewById<View>(AppResources.id.underline)!! }
    private val errorTextView by lazy { findViewById<TextView>(AppResources.id.errorTextView)!! }

    interface OnGroupClickListener {
        fun onGroupClick(viewModel: FormGroupSummaryItemViewModel)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // The merge layout puts its children directly into this ConstraintLayout, so the lazy
        // lookups above find them.
        View.inflate(getContext(), AppResources.layout.field_view_group_summary_merge, this)
        // Replaces the layout's fixed id with a newly generated one, after the lazy lookup has
        // already captured the view.
        this.allValuesDisplayText.id = View.generateViewId()
        this.allValuesDisplayText.setOnClickListener {
            // Forwards the stored model. If no listener is set, the tap does nothing.
            listener?.onGroupClick(viewModel)
        }
    }

    override fun bindField(field: FormField, onFieldUpdatedAction: (String) -> Unit) {
    }

    override fun setViewModel(viewModel: FormItemViewModel) {
        // Throws ClassCastException if given any other FormItemViewModel subtype.
        this.viewModel = viewModel as FormGroupSummaryItemViewModel
        this.group = viewModel.group
        label.text = group.label
        disableIfReadOnly()
        setErrorToView(viewModel.errorMessage)
        this.visibility = if (viewModel.isShown) {
            View.VISIBLE
        } else {
            View.GONE
        }
        this.tag = group.id
        this.allValuesDisplayText.hint = group.label
        this.allValuesDisplayText.text = viewModel.joinValues()
        // When there are no values, the hint already shows the group label. The label is then made
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        this.label.visibility = if (this.allValuesDisplayText.text.isNullOrEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun setErrorToView(s: String?) {
        // nullMarker is null, so this branch clears the error whenever the message is null.
        if (s == nullMarker) {
            underline.setBackgroundResource(AppResources.drawable.field_underline_default)
            errorTextView.setText(null)
        } else {
            underline.setBackgroundResource(AppResources.drawable.field_underline_error)
            errorTextView.text = s
        }
    }

    override fun setError(message: String?) {
    }

    fun setError(resId: Int) {
    }

    override fun isContainer() = true

    override fun refresh() {
        // Re-applies the stored model, so any changes to its fields, errors or visibility show up
        // again.
        setViewModel(viewModel)
    }

    private fun disableIfReadOnly() {
        // all() is true for an empty field list, so a group with no fields is disabled. Nothing
        // here re-enables views.
        if (viewModel.fields.all { it.isReadOnly }) {
            isEnabled = false
            this.allValuesDisplayText.isEnabled = false
            this.label.isEnabled = false
            this.errorTextView.isEnabled = false
        }
    }

    companion object Factory {
        // A missing error message is represented by null
        private val nullMarker = null

        @JvmStatic
        fun inflateFrom(container: ViewGroup): FieldViewGroupSummary {
            val inflater = LayoutInflater.from(container.context)
            // attachToRoot is false, so the caller must add the returned view to the container
            // itself.
            return inflater.inflate(AppResources.layout.field_view_group_summary, container, false) as FieldViewGroupSummary
        }
    }

}
