/*
 * Serves wallet lists from WalletLocalSource and RemoteDataSource together, and writes each remote
 * list back into the local cache. Single-transfer reads and updates go to the remote only.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.TransferRepository;

import io.reactivex.Observable;
import java.util.List;

public class CombinedDataSource implements TransferRepository {

    private final WalletLocalSource walletCache;
    private final RemoteDataSource remoteSource;

    public CombinedDataSource(WalletLocalSource walletCache,
                              RemoteDataSource remoteSource) {
        this.walletCache = walletCache;
        this.remoteSource = remoteSource;
    }

    @Override
    public Observable<List<Wallet>> fetchTransfers(DataSource dataSource) {
        Observable<List<Wallet>> cache = walletCache.fetchTransfers(dataSource);
        // Both streams are built for the same DataSource, whose `merge` decides how cached and
        // remote results are combined.
        Observable<List<Wallet>> remote = remoteSource.fetchTransfers(dataSource);
        // WalletCacheSaver runs on every remote list before it reaches the merge, replacing the
        // cached wallets with that list.
        return dataSource.merge(cache, remote.doOnNext(WalletCacheSaver.create(walletCache)));
    }

    @Override
    public Observable<Form> fetchTransfer(String sourceCountry, String sourceCurrency) {
        return remoteSource.fetchTransfer(sourceCountry, sourceCurrency);
    }

    @Override
    public Observable<String> updateTransfer(String sourceCountry, String sourceCurrency, Form form) {
        return remoteSource.updateTransfer(sourceCountry, sourceCurrency, form);
    }
}
