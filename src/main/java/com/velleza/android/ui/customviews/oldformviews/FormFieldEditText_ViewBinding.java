/*
 * Connects FormFieldEditText's three view fields to children of the source view by id. It also
 * adds a TextWatcher that forwards each after-text-changed event to afterTextChange. unbind
 * reverses this once: it nulls the fields and detaches the watcher, and a second call throws.
 */
package com.velleza.android.ui.customviews.oldformviews;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class FormFieldEditText_ViewBinding implements Unbinder {
  private FormFieldEditText target;

  private View editTextView;

  private TextWatcher editTextWatcher;

  public FormFieldEditText_ViewBinding(final FormFieldEditText target, View source) {
    this.target = target;

    View view;
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textinputlayout, "field 'textInputLayout'", TextInputLayout.class);
    // The view is kept in editTextView so unbind removes the watcher from the same view it was
    // added to.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'afterTextChange'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    // Only afterTextChanged forwards to the target; the other two callbacks do nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.optionalText = Utils.findRequiredViewAsType(source, R.id.optional_text, "field 'optionalText'", TextView.class);
  }

  @Override
  public void unbind() {
    FormFieldEditText target = this.target;
    // target is nulled on the first call, so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.editText = null;
    target.optionalText = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
  }
}
