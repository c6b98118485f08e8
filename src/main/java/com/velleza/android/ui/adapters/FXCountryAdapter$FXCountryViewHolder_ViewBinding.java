/*
 * Links an FXCountryViewHolder's two fields to views found by id in its row when ButterKnife.bind
 * runs from the holder constructor. A view that is missing or is not a TextView fails at once with
 * an exception naming the field. unbind clears both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.velleza.android.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public final class FXCountryAdapter$FXCountryViewHolder_ViewBinding implements Unbinder {
  private FXCountryAdapter.FXCountryViewHolder target;

  @UiThread
  public FXCountryAdapter$FXCountryViewHolder_ViewBinding(
      FXCountryAdapter.FXCountryViewHolder target, View source) {
    this.target = target;

    target.countryView = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryView'", TextView.class);
    target.fxNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.fx_notification_switch, "field 'fxNotificationSwitch'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FXCountryAdapter.FXCountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryView = null;
    target.fxNotificationSwitch = null;
  }
}
