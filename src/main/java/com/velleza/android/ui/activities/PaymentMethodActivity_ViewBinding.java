/*
 * Wires PaymentMethodActivity's views by id into its fields and sends taps on the pay-for-free
 * button to onPayForFreeClicked; unbind reverses both. The superclass binding runs first when
 * binding and last when unbinding, and unbind may run only once.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the payment method screen's views and the pay-for-free click, and clears them in unbind.
 */
public class PaymentMethodActivity_ViewBinding extends MvpActivity_ViewBinding {
  private PaymentMethodActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * cleared.
   */
  private View payForFreeButtonView;

  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.payment_total, "field 'total'", TextView.class);
    target.paymentMethods = Utils.findRequiredViewAsType(source, R.id.payment_methods, "field 'paymentMethods'", RecyclerView.class);
    target.usDisclosure = Utils.findRequiredViewAsType(source, R.id.us_disclosure, "field 'usDisclosure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_for_free_button, "field 'payForFreeButton' and method 'onPayForFreeClicked'");
    target.payForFreeButton = view;
    payForFreeButtonView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one tap leads to one payForFree call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayForFreeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // A second unbind fails here instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.total = null;
    target.paymentMethods = null;
    target.usDisclosure = null;
    target.payForFreeButton = null;

    // Detaching the listener means the button no longer holds a reference to the activity.
    payForFreeButtonView.setOnClickListener(null);
    payForFreeButtonView = null;

    super.unbind();
  }
}
