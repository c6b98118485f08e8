/*
 * Adapts `WalletLocalSource.saveWallets` to an RxJava Consumer. CombinedDataSource attaches it to
 * the remote wallet stream so that each emitted list replaces the cache.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Wallet;

import java.util.List;

final class WalletCacheSaver implements io.reactivex.functions.Consumer {
    private final WalletLocalSource walletCache;

    private WalletCacheSaver(WalletLocalSource walletCache) {
        this.walletCache = walletCache;
    }

    static io.reactivex.functions.Consumer create(WalletLocalSource walletCache) {
        return new WalletCacheSaver(walletCache);
    }

    @Override
    public void accept(Object wallets) {
        // The unchecked cast needs a `List<Wallet>`, and `saveWallets` blocks until the delete and
        // the write have finished.
        walletCache.saveWallets((List<Wallet>) wallets);
    }
}
