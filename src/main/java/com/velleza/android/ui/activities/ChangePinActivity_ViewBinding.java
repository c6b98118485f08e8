/*
 * Binds ChangePinActivity's header field and routes clicks on the change-PIN action to changePin,
 * then reverses both on unbind. The clicked view is held here so its listener can be cleared after
 * the activity's field is nulled. The parent binding is released last.
 */
package com.velleza.android.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class ChangePinActivity_ViewBinding extends MvpActivity_ViewBinding {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private ChangePinActivity target;

  private View changePinView;

  public ChangePinActivity_ViewBinding(final ChangePinActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    // Throws at bind time, naming the method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.action_change_pin, "method 'changePin'");
    changePinView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changePin();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePinActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    changePinView.setOnClickListener(null);
    changePinView = null;

    super.unbind();
  }
}
