/*
 * RxJava Consumer that stores each TransactionDetails it receives in the local store, used as the
 * doOnNext writer for remote details.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.TransactionDetails;

import io.reactivex.functions.Consumer;
final class TransactionDetailsSaver implements Consumer<TransactionDetails> {

    private final LocalTransactionDataSource localStore;

    private TransactionDetailsSaver(LocalTransactionDataSource localStore) {
        this.localStore = localStore;
    }

    @Override
    public void accept(TransactionDetails details) {
        // Blocks until the JSON copy is saved under the details' own id.
        localStore.saveTransactionDetails(details);
    }

    static Consumer<TransactionDetails> create(LocalTransactionDataSource localStore) {
        return new TransactionDetailsSaver(localStore);
    }
}
