/*
 * Binds CorrespondentDialogFragment's header bar, scroll view and list from its layout once the
 * base class has bound its own views, and nulls them on unbind. A missing id or a wrong view type
 * makes the lookup fail.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class CorrespondentDialogFragment_ViewBinding extends MvpDialogFragment_ViewBinding {
  private CorrespondentDialogFragment target;

  public CorrespondentDialogFragment_ViewBinding(CorrespondentDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.selection_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CorrespondentDialogFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of repeating the work; the base
    // class unbinds after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
