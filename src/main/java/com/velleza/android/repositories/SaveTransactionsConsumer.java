/*
 * RxJava Consumer that saves each received transaction list into the local store, in a doOnNext
 * step, without deleting rows already stored.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.Transaction;

import io.reactivex.functions.Consumer;
import java.util.List;

final class SaveTransactionsConsumer implements Consumer<List<Transaction>> {

    private final LocalTransactionDataSource localStore;

    private SaveTransactionsConsumer(LocalTransactionDataSource localStore) {
        this.localStore = localStore;
    }

    @Override
    public void accept(List<Transaction> transactions) {
        // Returns only after the blocking save has finished.
        localStore.saveTransactions(transactions);
    }

    static Consumer<List<Transaction>> create(LocalTransactionDataSource localStore) {
        return new SaveTransactionsConsumer(localStore);
    }
}
