/*
 * Loads the transaction list into the view through TransactionDataSource and shows progress while
 * the request runs. Opening the add-transaction screen is wrapped in runIfConnected.
 */
package com.velleza.android.presenters;

import com.velleza.android.calculator.HistoryView;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.repositories.TransactionDataSource;

public class RecipientListPresenter extends BasePresenter<HistoryView> {

    private final TransactionDataSource repository;

    RecipientListPresenter(TransactionDataSource repository) {
        this.repository = repository;
    }

    public void sendScreenView() {
        load(false);
    }

    public void load(boolean refresh) {
        // refresh=true reads from API only; false, which sendScreenView passes, uses DB_AND_API.
        DataSource dataSource = refresh ? DataSource.API : DataSource.DB_AND_API;
        // Errors go to errorPresenter, and progress hides in doFinally on either outcome.
        addDisposable(repository.fetchTransactions(dataSource)
            .observeOn(scheduler.mainThread())
            .doOnSubscribe(disposable -> getView().showProgress())
            .doFinally(HideTransactionsProgressAction.create(getView()))
            .subscribe(list -> getView().showTransactions(list),
                (Throwable error) -> errorPresenter.handleError(error)));
    }

    public void onAddClicked() {
        runIfConnected(() -> getView().openAddTransaction());
    }
}
