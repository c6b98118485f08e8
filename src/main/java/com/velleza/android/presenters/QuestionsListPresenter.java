/*
 * Loads transactions from the local database alone and passes them to the view, showing a loading
 * indicator from subscription until the stream ends.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.Transaction;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.repositories.TransactionDataSource;

import java.util.List;

/**
 * Display a list of transactions
 */
public class QuestionsListPresenter extends BasePresenter<QuestionsListPresenter.QuestionsListView> {
    private final TransactionDataSource repository;

    QuestionsListPresenter(TransactionDataSource repositoryProvider) {
        this.repository = repositoryProvider;
    }

    public void sendScreenView() {
        // The DB source means no network fetch is asked for here; the indicator is hidden in
        // doFinally on completion, error or disposal, and every error goes to the shared error
        // presenter.
        addDisposable(repository.fetchTransactions(DataSource.DB)
                .doOnSubscribe(disposable -> loadingView.showLoading())
                .doFinally(() -> loadingView.hideLoading())
                .observeOn(scheduler.mainThread())
                .subscribe(transactions -> {
                    getView().showItems(transactions);
                }, throwable -> {
                    errorPresenter.handleError(throwable);
                }));
    }

    public interface QuestionsListView extends BaseView {
        void showItems(List<Transaction> payments);
    }
}
