/*
 * RxJava Consumer that hands each received transaction list to the local store's
 * replaceTransactions, for use in a doOnNext step.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.Transaction;

import io.reactivex.functions.Consumer;
import java.util.List;

final class ReplaceTransactionsConsumer implements Consumer<List<Transaction>> {

    private final LocalTransactionDataSource localStore;

    private ReplaceTransactionsConsumer(LocalTransactionDataSource localStore) {
        this.localStore = localStore;
    }

    @Override
    public void accept(List<Transaction> transactions) {
        // Blocks until the old rows are deleted and the new ones saved, then returns.
        localStore.replaceTransactions(transactions);
    }

    static Consumer<List<Transaction>> create(LocalTransactionDataSource localStore) {
        return new ReplaceTransactionsConsumer(localStore);
    }
}
