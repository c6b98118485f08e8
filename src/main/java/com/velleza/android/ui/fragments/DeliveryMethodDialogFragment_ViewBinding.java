/*
 * Connects DeliveryMethodDialogFragment's four view fields and its done-button handler to the
 * views of a dialog layout, after the base binding has filled the snackbar and no-internet bar.
 * The constructor looks up each id; unbind nulls the fields, detaches the click listener, then
 * lets the base clear its own fields.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryMethodDialogFragment_ViewBinding extends MvpDialogFragment_ViewBinding {
  private DeliveryMethodDialogFragment target;

  private View doneButtonView;

  public DeliveryMethodDialogFragment_ViewBinding(
      DeliveryMethodDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.selection_list, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the view is kept in doneButtonView
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onDone'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", Button.class);
    doneButtonView = view;
    // DebouncingOnClickListener drops taps arriving in quick succession, so a burst of taps
    // normally runs onDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryMethodDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.doneButton = null;

    // Clearing the listener stops a late click from calling onDone on an unbound fragment.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    super.unbind();
  }
}
