/*
 * Wires the summary view's three child views by id, failing at lookup when any is missing or of
 * the wrong type, and clears them again on unbind.
 */
package com.velleza.android.ui.customviews.formviews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class FieldViewGroupSummaryOld_ViewBinding implements Unbinder {
  private FieldViewGroupSummaryOld target;

  public FieldViewGroupSummaryOld_ViewBinding(FieldViewGroupSummaryOld target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    target.tooltipOrError = Utils.findRequiredViewAsType(source, R.id.tooltip_or_error, "field 'tooltipOrError'", TextView.class);
  }

  /**
   * A second unbind throws, because the first one nulls the target.
   */
  @Override
  public void unbind() {
    FieldViewGroupSummaryOld target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editText = null;
    target.underline = null;
    target.tooltipOrError = null;
  }
}
