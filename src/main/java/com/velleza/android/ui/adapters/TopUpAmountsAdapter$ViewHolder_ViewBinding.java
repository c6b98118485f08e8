/*
 * Gives a TopUpAmountsAdapter.ViewHolder its amount and description TextViews and its tick view,
 * found by id in the row, when ButterKnife.bind runs from the holder constructor. The tick is
 * looked up as a plain View; the other two fail with an exception naming the field if missing or
 * not a TextView. unbind nulls all three fields once, and a second call throws
 * IllegalStateException.
 */
package com.velleza.android.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class TopUpAmountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopUpAmountsAdapter.ViewHolder target;

  @UiThread
  public TopUpAmountsAdapter$ViewHolder_ViewBinding(TopUpAmountsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.topUpAmount = Utils.findRequiredViewAsType(source, R.id.name, "field 'topUpAmount'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tick = Utils.findRequiredView(source, R.id.tick, "field 'tick'");
  }

  @CallSuper
  @Override
  public void unbind() {
    TopUpAmountsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topUpAmount = null;
    target.description = null;
    target.tick = null;
  }
}
