/*
 * Butter Knife binding for the confirmation screen. The constructor first lets the superclass bind
 * its own views. It then finds each view by id in source, casts it to the field's type and writes
 * it into the target. The view-transfer button gets a debouncing listener that calls
 * onViewTransferClicked. unbind reverses these steps and then calls super.unbind. It can run only
 * once per binding.
 */
package com.velleza.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.ConfirmationExtraItems;

/**
 * Binds the confirmation summary views and the view-transfer click, and clears them in unbind.
 */
public class ConfirmationActivity_ViewBinding extends MvpActivity_ViewBinding {
  private ConfirmationActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after the
   * target field has been cleared.
   */
  private View viewTransferButtonView;

  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    // The superclass binds the MvpActivity views before this class binds the confirmation views.
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.confirmation_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.confirmation_subtitle, "field 'subtitle'", TextView.class);
    target.receiveAmount = Utils.findRequiredViewAsType(source, R.id.receive_amount, "field 'receiveAmount'", TextView.class);
    target.confirmationItems = Utils.findRequiredViewAsType(source, R.id.confirmation_items, "field 'confirmationItems'", ConfirmationExtraItems.class);
    // The button view is looked up once. It is used both for the field and as the click source,
    // and the description names both in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.view_transfer_button, "field 'viewTransferButton' and method 'onViewTransferClicked'");
    target.viewTransferButton = Utils.castView(view, R.id.view_transfer_button, "field 'viewTransferButton'", Button.class);
    viewTransferButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTransferClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.receiveAmount = null;
    target.viewTransferButton = null;
    target.confirmationItems = null;

    // The listener holds target, so it is removed to stop the button from referring to the
    // activity.
    viewTransferButtonView.setOnClickListener(null);
    viewTransferButtonView = null;

    super.unbind();
  }
}
