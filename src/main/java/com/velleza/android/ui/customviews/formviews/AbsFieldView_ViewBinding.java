/*
 * Binds AbsFieldView's label, underline, count slot and tooltip line from the inflated layout by
 * id. unbind nulls them again so the views can be released; a second unbind throws.
 */
package com.velleza.android.ui.customviews.formviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class AbsFieldView_ViewBinding implements Unbinder {
  private AbsFieldView target;

  public AbsFieldView_ViewBinding(AbsFieldView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, naming
    // the quoted field in the message.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    target.charCountOrOptionalLabel = Utils.findRequiredViewAsType(source, R.id.char_count_or_optional_label, "field 'charCountOrOptionalLabel'", TextView.class);
    target.tooltipOrError = Utils.findRequiredViewAsType(source, R.id.tooltip_or_error, "field 'tooltipOrError'", TextView.class);
  }

  @Override
  public void unbind() {
    AbsFieldView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the fields are cleared, so any later call hits the check above.
    this.target = null;

    target.label = null;
    target.underline = null;
    target.charCountOrOptionalLabel = null;
    target.tooltipOrError = null;
  }
}
