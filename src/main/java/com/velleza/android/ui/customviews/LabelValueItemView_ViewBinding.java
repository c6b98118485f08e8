/*
 * Assigns the label and value TextViews of a LabelValueItemView by id and throws if either is
 * missing or of the wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class LabelValueItemView_ViewBinding implements Unbinder {
  private LabelValueItemView target;

  public LabelValueItemView_ViewBinding(LabelValueItemView target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueView'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelValueItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.valueView = null;
  }
}
