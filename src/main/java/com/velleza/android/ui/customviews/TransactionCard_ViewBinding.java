/*
 * Binds a TransactionCard's five display fields to views found by id in source, and clears them
 * again in unbind. Each lookup throws if the id is missing or the view is not of the stated type.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class TransactionCard_ViewBinding implements Unbinder {
  private TransactionCard target;

  public TransactionCard_ViewBinding(TransactionCard target, View source) {
    this.target = target;

    target.countryFlagView = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'countryFlagView'", ImageView.class);
    target.recipientNameView = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'recipientNameView'", TextView.class);
    target.transactionDateDeliveryMethodView = Utils.findRequiredViewAsType(source, R.id.transaction_date_delivery_method, "field 'transactionDateDeliveryMethodView'", TextView.class);
    target.sendAmountView = Utils.findRequiredViewAsType(source, R.id.send_amount, "field 'sendAmountView'", TextView.class);
    target.receiveAmountView = Utils.findRequiredViewAsType(source, R.id.receive_amount, "field 'receiveAmountView'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionCard target = this.target;
    // target doubles as the bound flag: null means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryFlagView = null;
    target.recipientNameView = null;
    target.transactionDateDeliveryMethodView = null;
    target.sendAmountView = null;
    target.receiveAmountView = null;
  }
}
