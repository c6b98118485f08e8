/*
 * Finds both EnterAmountView children by id and stores them in the widget's fields, failing if
 * either is missing or of another type; unbind nulls them and throws if called twice.
 */
package com.velleza.android.ui.customviews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class MoneyTransferWidget_ViewBinding implements Unbinder {
  private MoneyTransferWidget target;

  public MoneyTransferWidget_ViewBinding(MoneyTransferWidget target, View source) {
    this.target = target;

    target.sendAmountView = Utils.findRequiredViewAsType(source, R.id.send_amount, "field 'sendAmountView'", EnterAmountView.class);
    target.receiveAmountView = Utils.findRequiredViewAsType(source, R.id.receive_amount, "field 'receiveAmountView'", EnterAmountView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendAmountView = null;
    target.receiveAmountView = null;
  }
}
