/*
 * Shows a form field's label as read-only text in which LINK markups become tappable spans that
 * report their url to urlClickListener. It holds no value, so bindField and both setError methods
 * do nothing.
 */
package com.velleza.android.kotlin.forms

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.Markup
import com.velleza.android.kotlin.common.util.LinkSpans

class FieldViewDisplayText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr), FieldView, FormView {

  companion object {

    @JvmStatic
    fun create(container: ViewGroup): FieldViewDisplayText {
      val v = LayoutInflater.from(container.context).inflate(R.layout.field_view_display_text, container, false)
      return v as FieldViewDisplayText
    }
  }

  private var viewModel: FormItemViewModel? = null
  override var urlClickListener: UrlClickListener? = null

  override fun setViewModel(viewModel: FormItemViewModel) {
    this.viewModel = viewModel
    val label = viewModel.field!!.label
    val spannableLabel = SpannableStringBuilder(label)
    // The lambda reads urlClickListener at tap time, so a listener assigned after binding still
    // gets clicks.
    for (markup in viewModel.field!!.labelMarkups) {
      if (markup.markupType == Markup.MarkupType.LINK) {
        LinkSpans.addLink(spannableLabel, markup.start, markup.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, markup.url, { url ->
          urlClickListener?.onUrlClick(url)
        })
      }
    }

    text = spannableLabel
    // Without LinkMovementMethod the clickable spans would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    visibility = if (viewModel.isShown) View.VISIBLE else View.GONE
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
