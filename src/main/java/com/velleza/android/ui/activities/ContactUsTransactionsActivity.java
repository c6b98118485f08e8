/*
 * Shows the user's transfers in a list and returns the tapped one to the screen that started it.
 * initViews builds the adapter with a click callback and attaches it. The presenter later pushes
 * the transfers through showItems, and a tap sets the result and closes the screen.
 */
package com.velleza.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.QuestionsListPresenter;
import com.velleza.android.ui.adapters.TransactionListAdapter;

import java.util.List;

/**
 * The user's transfers, to choose the one a contact-us message is about; the choice goes back
 * to the caller under "result_transaction".
 */
public class ContactUsTransactionsActivity extends MvpActivity implements QuestionsListPresenter.QuestionsListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.transactions_list)
    RecyclerView transactionsList;

    QuestionsListPresenter presenter;

    /**
     * Created in initViews, so showItems must not be called before initViews has run.
     */
    private TransactionListAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ContactUsTransactionsActivity.class);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_us_transactions;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setTitle(R.string.title_activity_contact_us_transactions);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The method reference is the adapter's only way to report a tap.
        adapter = new TransactionListAdapter(this::onTransactionClicked);
        transactionsList.setLayoutManager(new LinearLayoutManager(this));
        transactionsList.setAdapter(adapter);
        presenter.sendScreenView();
    }

    private void onTransactionClicked(Transaction transaction) {
        // The result is RESULT_OK with the transfer extra, then the screen finishes. Leaving by
        // back sets no result here, so the caller sees a cancel.
        setResult(Activity.RESULT_OK, new Intent().putExtra("result_transaction", transaction));
        finish();
    }

    @Override
    public void showItems(List<Transaction> payments) {
        // Hands the whole list to the adapter on every call.
        adapter.setTransactions(payments);
    }
}
