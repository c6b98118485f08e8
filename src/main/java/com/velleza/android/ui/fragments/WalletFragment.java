/*
 * Wallet balance screen: the WalletBalancePresenter pushes the balance, the transfer history or an
 * empty state into the bound views, and taps on transfers or on the transfer button are sent back
 * to the presenter. The history list sits inside a NestedScrollView with its own nested scrolling
 * turned off, and the scrolling toolbar follows that scroll view. When the balance is zero, the
 * history is replaced by an empty view and touches on the scroll view are swallowed until
 * transactions are shown again.
 */
package com.velleza.android.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Transfer;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.presenters.WalletBalancePresenter;
import com.velleza.android.ui.activities.TransactionDetailsActivity;
import com.velleza.android.ui.activities.WalletRecipientsActivity;
import com.velleza.android.ui.adapters.WalletTransferHistoryAdapter;
import com.velleza.android.ui.customviews.ScrollingAppBarLayout;

import java.util.List;

public class WalletFragment extends BaseMvpFragment implements WalletBalancePresenter.WalletBalanceView, WalletTransferHistoryAdapter.TransferClickListener {

    @BindView(R.id.wallet_balance_amount) TextView amountTextView;

    @BindView(R.id.wallet_empty_history) View emptyHistory;

    @BindView(R.id.wallet_balance_currency) TextView currencyTextView;

    @BindView(R.id.wallet_history) RecyclerView walletHistoryRecyclerView;

    @BindView(R.id.wallet_scrollview) NestedScrollView scrollView;

    @BindView(R.id.wallet_scrolling_toolbar) ScrollingAppBarLayout scrollingToolbar;

    /**
     * Created in onViewCreated; showTransactions uses it, so that call must not arrive before the
     * view exists.
     */
    private WalletTransferHistoryAdapter walletHistoryAdapter;

    /**
     * Filled by component.inject in injectComponent and returned to BaseMvpFragment through
     * getPresenter.
     */
    WalletBalancePresenter presenter;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected WalletBalancePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWalletHistory();
        // Lets the toolbar respond to the scroll position of the wallet content.
        scrollingToolbar.setScrollView(scrollView);
    }

    private void setupWalletHistory() {
        // Turned off so the list scrolls together with the enclosing NestedScrollView instead of
        // on its own.
        ViewCompat.setNestedScrollingEnabled(walletHistoryRecyclerView, false);
        walletHistoryAdapter = new WalletTransferHistoryAdapter();
        // Row taps come back to onTransferClicked.
        walletHistoryAdapter.setListener(this);
        walletHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        walletHistoryRecyclerView.setAdapter(walletHistoryAdapter);
    }

    @Override
    public void showBalance(String balance, String currencyCode) {
        // Upper-cased once and used in both strings, e.g. "usd" appears as USD in the toolbar text
        // and in the header.
        String currencyCapsCode = currencyCode.toUpperCase();
        scrollingToolbar.setText(getString(R.string.wallet_available_balances, balance, currencyCapsCode));
        currencyTextView.setText(getString(R.string.wallet_balance_header, currencyCapsCode));
        amountTextView.setText(balance);
    }

    @Override
    public void showZeroBalance(String balance, String currencyCode) {
        showBalance(balance, currencyCode);
        // The empty view takes the list's place; showTransactions reverses both visibilities.
        emptyHistory.setVisibility(View.VISIBLE);
        walletHistoryRecyclerView.setVisibility(View.GONE);

        // Disable scroll for empty history case
        setTouchBlocked(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchBlocked(boolean blocked) {
        if (blocked) {
            // A listener that returns true consumes every touch, so the scroll view cannot scroll;
            // passing null restores normal touch handling.
            scrollView.setOnTouchListener((view, event) -> true);
        } else {
            scrollView.setOnTouchListener(null);
        }
    }

    @Override
    public void showTransactions(List<Transfer> transactions) {
        // The list is filled before it is shown.
        walletHistoryAdapter.setItems(transactions);
        emptyHistory.setVisibility(View.GONE);
        walletHistoryRecyclerView.setVisibility(View.VISIBLE);
        // Turns scrolling back on after showZeroBalance may have blocked it.
        setTouchBlocked(false);
    }

    @Override
    public void openWithdrawal(Wallet wallet) {
        startActivity(WalletRecipientsActivity.createIntent(getContext(), wallet));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wallet;
    }

    @OnClick(R.id.wallet_transfer_button)
    public void onTransferButtonClicked() {
        // Bound by the generated view binding, which calls this method on a debounced click.
        presenter.sendScreenView();
    }

    @Override
    public void onTransferClicked(Transfer transfer) {
        // Row taps go through the presenter instead of opening details directly.
        presenter.openTransaction(transfer);
    }

    @Override
    public void showTransaction(int id) {
        // The int id becomes the String that TransactionDetailsActivity takes, e.g. 42 becomes
        // "42".
        startActivity(TransactionDetailsActivity.createIntent(getContext(), Integer.toString(id)));
    }
}
