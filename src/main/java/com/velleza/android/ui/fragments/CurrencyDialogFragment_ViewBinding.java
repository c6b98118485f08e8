/*
 * Looks up the three views that CurrencyDialogFragment binds by annotation and stores them in its
 * fields, after the base binding has filled the shared snackbar and connection bar. unbind nulls
 * them again and throws IllegalStateException if called a second time.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

import butterknife.internal.Utils;

public class CurrencyDialogFragment_ViewBinding extends MvpDialogFragment_ViewBinding {
  private CurrencyDialogFragment target;

  public CurrencyDialogFragment_ViewBinding(CurrencyDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // dialog layout must contain all three ids.
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.selection_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CurrencyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
