package com.velleza.android.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velleza.android.R;

public class SetPinActivity_ViewBinding extends PinActivity_ViewBinding {
  private SetPinActivity target;

  public SetPinActivity_ViewBinding(SetPinActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    super.unbind();
  }
}
