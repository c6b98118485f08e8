/*
 * Binds BankTransferActivity's toolbar, payment amount text, message container and bank details
 * layout from the given root view, and sends continue-button clicks to continueClicked through a
 * debouncing listener. The button is kept in its own field so that unbind can detach its listener
 * after the target's fields have been nulled. unbind then hands over to the parent binding.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.TwoColumnLayout;

public class BankTransferActivity_ViewBinding extends MvpActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private BankTransferActivity target;

  private View continueButtonView;

  public BankTransferActivity_ViewBinding(BankTransferActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'paymentAmount'", TextView.class);
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", ViewGroup.class);
    target.bankDetailsContainer = Utils.findRequiredViewAsType(source, R.id.bank_details, "field 'bankDetailsContainer'", TwoColumnLayout.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'continueClicked'");
    // Kept because the target has no field for this button, and unbind needs it to remove the
    // click listener.
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankTransferActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.paymentAmount = null;
    target.messageContainer = null;
    target.bankDetailsContainer = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    super.unbind();
  }
}
