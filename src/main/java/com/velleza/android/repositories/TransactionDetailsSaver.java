package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.TransactionDetails;

import io.reactivex.c.e;

/**
 * Consumer that stores each emitted details object locally as a side effect.
 */
final class TransactionDetailsSaver implements e<TransactionDetails> {

    private final LocalTransactionDataSource localStore;

    private TransactionDetailsSaver(LocalTransactionDataSource localStore) {
        this.localStore = localStore;
    }

    @Override
    public void accept(TransactionDetails details) {
        localStore.saveTransactionDetails(details);
    }

    static e<TransactionDetails> create(LocalTransactionDataSource localStore) {
        return new TransactionDetailsSaver(localStore);
    }
}
