/*
 * Shows the user's transaction history as a pull-to-refresh list under a collapsing header, acting
 * as the view its presenter drives through the HistoryView callbacks. initViews wires the adapter,
 * the empty-state hook and the refresh gesture to the presenter. The presenter then pushes data
 * through showTransactions and toggles the spinner through showProgress and hideProgress. Tapping
 * a row opens that transaction's details screen, and the empty-state button asks the presenter,
 * which can answer with openAddTransaction.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.calculator.HistoryView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.RecipientListPresenter;
import com.velleza.android.ui.activities.NewTransactionCountrySelectorActivity;
import com.velleza.android.ui.activities.TransactionDetailsActivity;
import com.velleza.android.ui.adapters.TransactionListAdapter;
import com.velleza.android.ui.customviews.EmptyStateView;
import com.velleza.android.ui.customviews.FirstAndLastItemExcludedDivider;
import com.velleza.android.ui.customviews.MultiStateRecyclerViewLayout;

import java.util.List;

public class MyTransactionsFragment extends BaseMvpFragment implements HistoryView  {

    @BindView(R.id.transactions_list)
    MultiStateRecyclerViewLayout multiStateRecyclerView;
    @BindView(R.id.empty_state_view)
    EmptyStateView emptyStateView;
    @BindView(R.id.header_bar)
    CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.helper_view)
    View helperView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Has no initializer here, yet initViews and the listeners it installs dereference it, so it
     * must be assigned before initViews runs.
     */
    RecipientListPresenter presenter;

    private TransactionListAdapter adapter;

    /**
     * Only the transaction id is passed to the details screen, not the transaction object.
     */
    private TransactionListAdapter.TransactionClickListener transactionClickListener = transaction -> {
        startActivity(TransactionDetailsActivity.createIntent(getContext(), transaction.getId()));
    };

    public static MyTransactionsFragment newInstance() {
        return new MyTransactionsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_transactions;
    }

    @Override
    void initViews() {
        adapter = new TransactionListAdapter(transactionClickListener);
        multiStateRecyclerView.setAdapter(adapter);
        multiStateRecyclerView.getRecyclerView().addItemDecoration(new FirstAndLastItemExcludedDivider(getActivity(), adapter));
        // The list layout reports switches between empty and non-empty through this hook, which
        // reshapes the surrounding chrome.
        multiStateRecyclerView.setEmptyStateListener(this::updateEmptyState);


        emptyStateView.setStartHereClickListener((view) -> presenter.onAddClicked());

        swipeRefreshLayout.setColorSchemeResources(R.color.primary_1, R.color.aqua_green_3);
        // Pulling down reloads through the presenter; the spinner keeps turning until the
        // presenter calls hideProgress.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.load(true));

        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_transaction_history));
        presenter.sendScreenView();
    }

    /**
     * With newState true (list empty), the header and helper view are hidden, refresh is disabled
     * and the scroll view fills the viewport so the empty state can take the full height; false
     * restores all four.
     */
    private void updateEmptyState(boolean newState) {
        headerBarLayout.setVisibility(newState ? View.GONE : View.VISIBLE);
        helperView.setVisibility(newState ? View.GONE : View.VISIBLE);
        swipeRefreshLayout.setEnabled(!newState);
        nestedScrollView.setFillViewport(newState);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void openAddTransaction() {
        startActivity(NewTransactionCountrySelectorActivity.createIntent(getContext()));
    }

    @Override
    public void showTransactions(List<Transaction> transactions) {
        adapter.setTransactions(transactions);
    }

    @Override
    public void showProgress() {
        // The binding's unbind nulls this field, so a presenter callback that arrives after the
        // view is torn down is ignored instead of throwing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
