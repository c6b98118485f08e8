/*
 * Binds the withdrawal modal's scroll view and fields container, and routes done and cancel clicks
 * to onDone and onCancelClicked. The superclass constructor binds its own views from the same
 * source first. Each lookup is required, so the layout must hold all four ids. unbind works once:
 * it nulls the target and its fields, detaches both click listeners so they stop holding the
 * fragment, then calls the superclass.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the withdrawal fields modal's views and wires the done and cancel clicks to the fragment.
 */
public class WithdrawalFieldsDialogFragment_ViewBinding extends MvpDialogFragment_ViewBinding {
  private WithdrawalFieldsDialogFragment target;

  private View doneButtonView;

  private View cancelButtonView;

  public WithdrawalFieldsDialogFragment_ViewBinding(final WithdrawalFieldsDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.withdrawal_fields_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.withdrawal_fields_container, "field 'fieldsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDone'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    // The local is reused here; doneButtonView already keeps the first button for unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalFieldsDialogFragment target = this.target;
    // Reached on a second unbind, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.fieldsContainer = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    super.unbind();
  }
}
