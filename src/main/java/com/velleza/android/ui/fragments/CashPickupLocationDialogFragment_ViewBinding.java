/*
 * Binds CashPickupLocationDialogFragment's header bar, scroll view, list and empty-state view from
 * its layout after the base class binding, and clears them again on unbind. Each lookup fails if
 * the id is missing or the view has a different type. The empty state is taken as a plain View.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class CashPickupLocationDialogFragment_ViewBinding extends MvpDialogFragment_ViewBinding {
  private CashPickupLocationDialogFragment target;

  public CashPickupLocationDialogFragment_ViewBinding(CashPickupLocationDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.selection_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
  }

  @Override
  public void unbind() {
    CashPickupLocationDialogFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call; the base class is
    // unbound last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.emptyState = null;

    super.unbind();
  }
}
