/*
 * Extends the text field binding with the dial-code view, so the EditText wiring and its listeners
 * come from the parent binding.
 */
package com.velleza.android.ui.customviews.formviews;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velleza.android.R;

public class FieldViewPhone_ViewBinding extends FieldViewString_ViewBinding {
  private FieldViewPhone target;

  public FieldViewPhone_ViewBinding(FieldViewPhone target, View source) {
    super(target, source);

    this.target = target;

    target.dialCode = Utils.findRequiredViewAsType(source, R.id.dial_code, "field 'dialCode'", TextView.class);
  }

  /**
   * Clears only the dial code here, then lets the parent binding detach the EditText listeners.
   */
  @Override
  public void unbind() {
    FieldViewPhone target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dialCode = null;

    super.unbind();
  }
}
