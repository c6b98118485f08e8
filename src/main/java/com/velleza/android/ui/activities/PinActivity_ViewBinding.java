/*
 * Looks up the four PIN screen views by id and assigns them to PinActivity's fields after the base
 * binding has run. unbind clears them, then releases the base binding, and throws if it is called
 * twice.
 */
package com.velleza.android.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.PinDotsWidget;
import com.velleza.android.ui.customviews.PinPadWidget;

public class PinActivity_ViewBinding extends MvpActivity_ViewBinding {
  private PinActivity target;

  public PinActivity_ViewBinding(PinActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so every layout used
    // with PinActivity must contain all four ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.pinDots = Utils.findRequiredViewAsType(source, R.id.pin_dots, "field 'pinDots'", PinDotsWidget.class);
    target.pinPad = Utils.findRequiredViewAsType(source, R.id.pin_pad, "field 'pinPad'", PinPadWidget.class);
  }

  @Override
  public void unbind() {
    PinActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.pinDots = null;
    target.pinPad = null;

    super.unbind();
  }
}
