/*
 * Binds a RecipientDetailsDialogFragment's header bar, scroll view and fields container, and
 * routes save-button clicks to its onSaveClicked. The superclass constructor binds its own views
 * from the same source view first. Every lookup is required, so the layout must already contain
 * each id. unbind reverses the work once: it clears the target, the fields and the click listener,
 * then lets the superclass clear its part.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class RecipientDetailsDialogFragment_ViewBinding extends MvpDialogFragment_ViewBinding {
  private RecipientDetailsDialogFragment target;

  /**
   * Held so unbind can remove the listener, whose closure keeps the fragment reachable.
   */
  private View saveButtonView;

  public RecipientDetailsDialogFragment_ViewBinding(final RecipientDetailsDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.fields_container, "field 'fieldsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecipientDetailsDialogFragment target = this.target;
    // A second unbind lands here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.fieldsContainer = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
