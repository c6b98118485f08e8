/*
 * Fills a PaymentMethodViewHolder's five view fields, four TextViews and one ImageView, by id from
 * its row when ButterKnife.bind runs from the holder constructor. Each lookup fails at once with
 * an exception naming the field if the view is missing or not of the expected type, so the layout
 * must contain all five ids. unbind nulls every field so the holder no longer keeps views; it
 * works once, and a second call throws IllegalStateException. Subclasses that override unbind must
 * call it, as @CallSuper requires.
 */
package com.velleza.android.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class PaymentMethodListAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodListAdapter.PaymentMethodViewHolder target;

  @UiThread
  public PaymentMethodListAdapter$PaymentMethodViewHolder_ViewBinding(
      PaymentMethodListAdapter.PaymentMethodViewHolder target, View source) {
    this.target = target;

    target.methodNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'methodNameView'", TextView.class);
    target.methodDescriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'methodDescriptionView'", TextView.class);
    target.methodFeesDescriptionView = Utils.findRequiredViewAsType(source, R.id.fees_description, "field 'methodFeesDescriptionView'", TextView.class);
    target.unavailableIcon = Utils.findRequiredViewAsType(source, R.id.unavailable, "field 'unavailableIcon'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.payment_method_icon, "field 'icon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaymentMethodListAdapter.PaymentMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.methodNameView = null;
    target.methodDescriptionView = null;
    target.methodFeesDescriptionView = null;
    target.unavailableIcon = null;
    target.icon = null;
  }
}
