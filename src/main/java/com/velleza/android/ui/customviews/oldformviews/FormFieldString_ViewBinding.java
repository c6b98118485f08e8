/*
 * Wires a FormFieldString's child views to its fields and later releases them. The constructor
 * looks up each view in source by id and casts it into the matching target field, and it fails if
 * an id is absent or the view has the wrong type. unbind nulls those fields and drops the target,
 * so no view references are held after that.
 */
package com.velleza.android.ui.customviews.oldformviews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class FormFieldString_ViewBinding implements Unbinder {
  private FormFieldString target;

  public FormFieldString_ViewBinding(FormFieldString target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.string_field_label, "field 'label'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.string_field_value, "field 'value'", EditText.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.string_field_error, "field 'errorText'", TextView.class);
    target.lengthLimitTextView = Utils.findRequiredViewAsType(source, R.id.string_field_length_limits, "field 'lengthLimitTextView'", TextView.class);
    target.underline = Utils.findRequiredView(source, R.id.string_field_underline, "field 'underline'");
    target.optionalText = Utils.findRequiredViewAsType(source, R.id.optional_text, "field 'optionalText'", TextView.class);
  }

  @Override
  public void unbind() {
    FormFieldString target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.value = null;
    target.errorText = null;
    target.lengthLimitTextView = null;
    target.underline = null;
    target.optionalText = null;
  }
}
