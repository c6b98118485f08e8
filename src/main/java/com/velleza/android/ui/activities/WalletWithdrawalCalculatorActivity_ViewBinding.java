/*
 * The constructor binds the parent's views first. It then looks up each view by id in the source
 * root, stores it in the activity's package-visible fields, and attaches click listeners that call
 * the activity's handlers. Unbind nulls those fields, detaches both listeners and then lets the
 * parent unbind. Any field or handler renamed in the activity has to be renamed here too.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.MoneyTransferWidget;

/**
 * Binds the withdrawal calculator's views and wires the delivery method and withdraw clicks to the
 * activity.
 */
public class WalletWithdrawalCalculatorActivity_ViewBinding extends MvpActivity_ViewBinding {
  private WalletWithdrawalCalculatorActivity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners; the withdraw button has
   * no field in the activity.
   */
  private View deliveryMethodViewView;

  private View withdrawButtonView;

  public WalletWithdrawalCalculatorActivity_ViewBinding(final WalletWithdrawalCalculatorActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.balanceView = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'balanceView'", TextView.class);
    target.moneyTransferView = Utils.findRequiredViewAsType(source, R.id.money_transfer_view, "field 'moneyTransferView'", MoneyTransferWidget.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount, "field 'amountView'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.detailsView = Utils.findRequiredView(source, R.id.withdrawal_details, "field 'detailsView'");
    // One lookup serves both the field and the click handler, so the error text names both.
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.withdrawal_delivery_method, "field 'deliveryMethodView' and method 'onDeliveryMethodClicked'");
    target.deliveryMethodView = Utils.castView(view, R.id.withdrawal_delivery_method, "field 'deliveryMethodView'", TextView.class);
    deliveryMethodViewView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_button, "method 'onWithdrawClicked'");
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target, which is why unbind must remove this listener.
        target.onWithdrawClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WalletWithdrawalCalculatorActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.balanceView = null;
    target.moneyTransferView = null;
    target.amountView = null;
    target.detailsView = null;
    target.deliveryMethodView = null;

    // Detaching the listeners drops their hold on the activity, since each anonymous listener
    // captured target.
    deliveryMethodViewView.setOnClickListener(null);
    deliveryMethodViewView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;

    super.unbind();
  }
}
