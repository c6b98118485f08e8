/*
 * Connects SendMoneyFragment's view fields to views in the inflated layout and attaches the send
 * button's click handler. unbind undoes both. Each id is looked up as required, so a missing view
 * or a view of the wrong type fails as soon as the binding is built. unbind clears the fields and
 * the listener and may run only once.
 */
package com.velleza.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.ui.customviews.EmptyStateView;
import com.velleza.android.ui.customviews.MultiStateRecyclerViewLayout;

public class SendMoneyFragment_ViewBinding implements Unbinder {
  private SendMoneyFragment target;

  /**
   * Kept apart from the fragment's button field so unbind can still detach the listener after that
   * field is nulled.
   */
  private View sendButtonView;

  @UiThread
  public SendMoneyFragment_ViewBinding(final SendMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.multiStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.send_again_list, "field 'multiStateRecyclerView'", MultiStateRecyclerViewLayout.class);
    // A single lookup serves both the button field and the click handler; the description string
    // names both in any lookup failure.
    view = Utils.findRequiredView(source, R.id.send_new_transaction, "field 'sendNewTransactionButton' and method 'onSendNewTransactionClick'");
    target.sendNewTransactionButton = Utils.castView(view, R.id.send_new_transaction, "field 'sendNewTransactionButton'", Button.class);
    sendButtonView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one is handled, so a quick double tap opens one new transfer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendNewTransactionClick();
      }
    });
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.helperView = Utils.findRequiredView(source, R.id.helper_view, "field 'helperView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMoneyFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.multiStateRecyclerView = null;
    target.sendNewTransactionButton = null;
    target.emptyStateView = null;
    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
    target.helperView = null;

    // Detaching the listener drops the anonymous class, which holds the fragment, from the view.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
