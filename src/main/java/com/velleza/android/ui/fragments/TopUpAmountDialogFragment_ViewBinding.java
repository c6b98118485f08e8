/*
 * Fills the top-up dialog's header, scroll view and list fields from the dialog's views and clears
 * them in unbind; no click handlers are attached. A missing or wrongly typed view fails as soon as
 * the binding is built.
 */
package com.velleza.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class TopUpAmountDialogFragment_ViewBinding implements Unbinder {
  private TopUpAmountDialogFragment target;

  @UiThread
  public TopUpAmountDialogFragment_ViewBinding(TopUpAmountDialogFragment target, View source) {
    this.target = target;

    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.selection_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpAmountDialogFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeat call reaches the check above.
    this.target = null;

    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
  }
}
