/*
 * Commands for the transaction history screen: show or hide progress, display a list of
 * transactions, and open the add-transaction flow.
 */
package com.velleza.android.calculator;

import com.velleza.android.airtime.Transaction;
import com.velleza.android.kotlin.common.navigation.BaseView;

import java.util.List;

/**
 * View of the transaction list.
 */
public interface HistoryView extends BaseView {
    void showProgress();

    void hideProgress();

    void showTransactions(List<Transaction> transactions);

    void openAddTransaction();
}
