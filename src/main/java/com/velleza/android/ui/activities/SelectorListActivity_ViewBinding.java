/*
 * Finds the header, scroll view, list and done button by id and stores them on
 * SelectorListActivity after the base binding. No click listeners are set here, because row taps
 * go through the adapter. unbind clears the four fields, then releases the base binding, and
 * throws if it is run twice.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class SelectorListActivity_ViewBinding extends MvpActivity_ViewBinding {
  private SelectorListActivity target;

  public SelectorListActivity_ViewBinding(SelectorListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout in use
    // must contain all four ids.
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.selection_list, "field 'recyclerView'", RecyclerView.class);
    // doneButton is kept as a plain View, so its lookup does no type check.
    target.doneButton = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton'");
  }

  @Override
  public void unbind() {
    SelectorListActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.doneButton = null;

    super.unbind();
  }
}
