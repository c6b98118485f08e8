/*
 * Renders a form field as a checkbox whose label turns LINK markups into tappable spans, and
 * toggling it writes "true" or "false" into the bound view model's field. create inflates the
 * outer layout and init inflates the merge layout into this view and wires the listener.
 * setViewModel must run before any toggle, because the listener's !! throws while no view model is
 * bound.
 */
package com.velleza.android.kotlin.forms

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.Markup
import com.velleza.android.kotlin.common.util.LinkSpans
import android.widget.CheckBox
import android.widget.TextView

class FieldViewCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), FieldView, FormView {

  companion object {

    @JvmStatic
    fun create(container: ViewGroup): FieldViewCheckbox {
      val view = LayoutInflater.from(container.context).inflate(R.layout.field_view_checkbox_impl, container, false)
      return view as FieldViewCheckbox
    }
  }

  private var viewModel: FormItemViewModel? = null
  private val checkBox by lazy { findViewById<CheckBox>(R.id.checkBox)!! }
  private val textView by lazy { findViewById<TextView>(R.id.textView)!! }
  override var urlClickListener: UrlClickListener? = null

  init {
    LayoutInflater.from(this.context).inflate(R.layout.field_view_checkbox_merge, this, true)

    // Setting isChecked in setViewModel also fires this listener when the state changes, and
    // viewModel is assigned first there, so the write goes to the new field.
    checkBox.setOnCheckedChangeListener { _, isChecked ->
      viewModel?.field!!.value = if (isChecked) "true" else "false"
    }
  }

  override fun setViewModel(viewModel: FormItemViewModel) {
    this.viewModel = viewModel
    val label = viewModel.field!!.label
    val spannableLabel = SpannableStringBuilder(label)
    // Start and end are character offsets into the label, and each lambda reads urlClickListener
    // when tapped, so a listener set after binding still receives the url.
    for (markup in viewModel.field!!.labelMarkups) {
      if (markup.markupType == Markup.MarkupType.LINK) {
        LinkSpans.addLink(spannableLabel, markup.start, markup.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, markup.url, { url ->
          urlClickListener?.onUrlClick(url)
        })
      }
    }

    textView.text = spannableLabel
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.error = viewModel.errorMessage
    // Any value other than exactly "true", including null, leaves the box unchecked.
    checkBox.isChecked = viewModel.field!!.value == "true"
    checkBox.isEnabled = !viewModel.field!!.isReadOnly

    visibility = if (viewModel.isShown) View.VISIBLE else View.GONE
    tag = viewModel.field!!.id
  }

  override fun refresh() {
    // Re-renders from the last bound model, and throws if setViewModel was never called.
    setViewModel(viewModel!!)
  }

  override fun bindField(field: FormField, onFieldUpdatedAction: (String) -> Unit) {
    // nothing to bind in this view
  }

  override fun isContainer() = false
  fun setError(resId: Int) {}
  override fun setError(message: String?) {}
}
