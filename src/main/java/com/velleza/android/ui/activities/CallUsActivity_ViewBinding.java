/*
 * Binds CallUsActivity's contact container, collapsing header and nested scroll view from the root
 * view, and each lookup requires the expected type. unbind nulls these fields once, throws if
 * called again, and then releases the parent binding; there are no click listeners to detach.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class CallUsActivity_ViewBinding extends MvpActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CallUsActivity target;

  public CallUsActivity_ViewBinding(CallUsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contactList = Utils.findRequiredViewAsType(source, R.id.contact_numbers_container, "field 'contactList'", ViewGroup.class);
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CallUsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contactList = null;
    target.headerBarLayout = null;
    target.nestedScrollView = null;

    super.unbind();
  }
}
