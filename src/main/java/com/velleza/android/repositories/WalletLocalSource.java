/*
 * Caches the wallet list in SessionDatabase as one WalletDb row per wallet, holding the wallet's
 * currency code and its Gson JSON. `saveWallets` replaces the whole table. `fetchTransfers` reads
 * every row back on subscription and emits the list once through the caller's DataSource with the
 * DB tag. Single-transfer calls throw UnsupportedOperationException.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.model.WalletDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.TransferRepository;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class WalletLocalSource implements TransferRepository {

    private final SessionDatabase database;
    private final Gson gson;

    public WalletLocalSource(SessionDatabase database, Gson gson) {
        this.database = database;
        this.gson = gson;
    }

    @Override
    public Observable<List<Wallet>> fetchTransfers(DataSource dataSource) {
        return dataSource.filterByRule(Observable
                .create(emitter -> {
                    // The table is read at subscription time, so each subscriber sees its current
                    // contents.
                    List<WalletDb> all = database.findAll(WalletDb.class);
                    // An empty table completes without emitting anything, rather than emitting an
                    // empty list.
                    if (!all.isEmpty()) {
                        List<Wallet> wallets = new ArrayList<>(all.size());
                        try {
                            for (WalletDb walletDb : all) {
                                wallets.add(gson.fromJson(walletDb.getSerialisedWallet(), Wallet.class));
                            }
                            // The list goes out only after the whole loop. For example, three rows
                            // with an unparsable second row emit nothing, not one wallet.
                            emitter.onNext(wallets);
                        } catch (Exception ignore) {
                            // an unreadable cached wallet leaves nothing to emit
                        }
                    }
                    emitter.onComplete();
                }), DataSource.DB);
    }

    @Override
    public Observable<Form> fetchTransfer(String sourceCountry, String sourceCurrency) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<String> updateTransfer(String sourceCountry, String sourceCurrency, Form form) {
        throw new UnsupportedOperationException();
    }

    public void saveWallets(List<Wallet> wallets) {
        // The delete finishes before anything is written, so this method never mixes old and new
        // wallets.
        database
                .deleteAll(WalletDb.class)
                .blockingSubscribe();
        // An empty list therefore leaves the table cleared, and a later fetch emits nothing.
        if(wallets.isEmpty()) return;
        List<WalletDb> walletDbs = new ArrayList<>(wallets.size());
        for (Wallet wallet :
                wallets) {
            walletDbs.add(new WalletDb(wallet.getCurrencyCode(), gson.toJson(wallet)));
        }
        database.saveObjects(walletDbs).blockingSubscribe();
    }
}
