/*
 * Binds AndroidPayActivity's views from the source view into its fields. Clicks on the pay and
 * change buttons go to payNow and changeCard through debouncing listeners. unbind may run once: it
 * clears the fields, detaches both listeners, and then defers to the superclass.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.LoadingButterfliesFullScreen;

public class AndroidPayActivity_ViewBinding extends MvpActivity_ViewBinding {
  private AndroidPayActivity target;

  private View payButtonView;

  private View changeButtonView;

  public AndroidPayActivity_ViewBinding(final AndroidPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.maskedCard = Utils.findRequiredViewAsType(source, R.id.android_pay_masked_card, "field 'maskedCard'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.android_pay_email, "field 'email'", TextView.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ImageView.class);
    // The pay button is both stored on the activity and given a listener, so the found view is
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'payNow'");
    target.payButton = Utils.castView(view, R.id.pay_button, "field 'payButton'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payNow();
      }
    });
    target.fullScreenLoadingView = Utils.findRequiredViewAsType(source, R.id.fullscreen_loading, "field 'fullScreenLoadingView'", LoadingButterfliesFullScreen.class);
    // The change button has no field on the activity, so the found view is kept only to attach the
    // listener and later remove it.
    view = Utils.findRequiredView(source, R.id.android_pay_change_button, "method 'changeCard'");
    changeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeCard();
      }
    });
  }

  @Override
  public void unbind() {
    AndroidPayActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.totalAmount = null;
    target.maskedCard = null;
    target.email = null;
    target.cardIcon = null;
    target.payButton = null;
    target.fullScreenLoadingView = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;

    super.unbind();
  }
}
