/*
 * Fills the four view fields of a ToolTip by id from the source view. It fails if a required view
 * is missing or if the text view is not a TextView. It keeps the target so unbind can clear those
 * fields.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class ToolTip_ViewBinding implements Unbinder {
  private ToolTip target;

  public ToolTip_ViewBinding(ToolTip target, View source) {
    this.target = target;

    target.toolTip = Utils.findRequiredView(source, R.id.tooltip, "field 'toolTip'");
    target.toolTipArrow = Utils.findRequiredView(source, R.id.tooltip_arrow, "field 'toolTipArrow'");
    target.toolTipText = Utils.findRequiredViewAsType(source, R.id.tooltip_text, "field 'toolTipText'", TextView.class);
    target.padding = Utils.findRequiredView(source, R.id.tooltip_padding, "field 'padding'");
  }

  @Override
  public void unbind() {
    ToolTip target = this.target;
    // A second unbind throws, because the target reference is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTip = null;
    target.toolTipArrow = null;
    target.toolTipText = null;
    target.padding = null;
  }
}
