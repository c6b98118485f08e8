/*
 * ButterKnife binding for WalletFragment: the constructor finds each bound view in the inflated
 * layout, assigns it to the fragment's fields, and connects the transfer button's click to
 * onTransferButtonClicked. unbind clears those fields and the click listener, and it can succeed
 * only once per binding.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.ScrollingAppBarLayout;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View transferButton;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.scrollingToolbar = Utils.findRequiredViewAsType(source, R.id.wallet_scrolling_toolbar, "field 'scrollingToolbar'", ScrollingAppBarLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.wallet_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.wallet_balance_currency, "field 'currencyTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.wallet_balance_amount, "field 'amountTextView'", TextView.class);
    target.walletHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.wallet_history, "field 'walletHistoryRecyclerView'", RecyclerView.class);
    // Only a plain View is needed here, so no type check is made.
    target.emptyHistory = Utils.findRequiredView(source, R.id.wallet_empty_history, "field 'emptyHistory'");
    View view;
    view = Utils.findRequiredView(source, R.id.wallet_transfer_button, "method 'onTransferButtonClicked'");
    transferButton = view;
    // The debouncing listener filters out rapid repeat clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransferButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.scrollingToolbar = null;
    target.scrollView = null;
    target.currencyTextView = null;
    target.amountTextView = null;
    target.walletHistoryRecyclerView = null;
    target.emptyHistory = null;

    // Removing the listener stops the button from keeping a reference back to the fragment.
    transferButton.setOnClickListener(null);
    transferButton = null;
  }
}
