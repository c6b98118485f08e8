/*
 * Gives a SendAgainListAdapter.ViewHolder its name and currency TextViews and its flag ImageView,
 * found by id in the row, when ButterKnife.bind runs from the holder constructor. A view that is
 * missing or of another type fails at once with an exception naming the field. unbind nulls all
 * three fields so the holder drops its views; it may run once, and a second call throws
 * IllegalStateException.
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

public class SendAgainListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendAgainListAdapter.ViewHolder target;

  @UiThread
  public SendAgainListAdapter$ViewHolder_ViewBinding(SendAgainListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recipientNameView = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'recipientNameView'", TextView.class);
    target.recipientFlag = Utils.findRequiredViewAsType(source, R.id.recipient_flag, "field 'recipientFlag'", ImageView.class);
    target.recipientCurrency = Utils.findRequiredViewAsType(source, R.id.recipient_currency, "field 'recipientCurrency'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SendAgainListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientNameView = null;
    target.recipientFlag = null;
    target.recipientCurrency = null;
  }
}
