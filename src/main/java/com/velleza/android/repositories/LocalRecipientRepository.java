/*
 * Reads and writes cached recipients in SessionDatabase as RecipientDb rows, converting to and
 * from the Recipient API model. Each read is a deferred Observable.create that queries only on
 * subscribe, emits at most one value and completes. The read is then passed through the
 * DataSource's filterByRule with the DB rule. The package-private save methods, called by the
 * composite's saver consumers, block the calling thread until the database writes finish.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.model.RecipientDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import java.util.Collections;
import java.util.List;

public class LocalRecipientRepository implements BeneficiaryRepository {
    private final SessionDatabase sessionDatabase;

    public LocalRecipientRepository(SessionDatabase sessionDatabase) {
        this.sessionDatabase = sessionDatabase;
    }

    @Override
    public Observable<String> updateBeneficiary(Recipient recipient, String transType, String transactionId) {
        // Writes reach this cache only through the save methods, so calling this always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Recipient> fetchBeneficiary(String beneficiaryId, DataSource dataSource) {
        Observable<Recipient> local = Observable.create((ObservableOnSubscribe<Recipient>) emitter -> {
            RecipientDb recipientDb = sessionDatabase.findById(RecipientDb.class, beneficiaryId);

            // A missing row emits nothing and just completes; it does not signal an error.
            if (recipientDb != null) {
                emitter.onNext(recipientDb.toApiModel());
            }

            emitter.onComplete();
        });

        return dataSource.filterByRule(local, DataSource.DB);
    }

    @Override
    public Observable<List<Recipient>> fetchBeneficiaries(DataSource dataSource) {
        Observable<List<Recipient>> local = Observable.create((ObservableOnSubscribe<List<Recipient>>) emitter -> {
            List<Recipient> providers = CollectionUtils.map(sessionDatabase.findAll(RecipientDb.class), RecipientDb::toApiModel);

            // An empty cache only counts as a result when reading from the database alone
            if (!providers.isEmpty() || dataSource == DataSource.DB) {
                // Sorts in place by first name, ignoring case, so "bob" comes before "Carl". This
                // is the same order RemoteRecipientRepository gives remote lists.
                Collections.sort(providers, (first, second) ->
                        first.getFirstName().compareToIgnoreCase(second.getFirstName())
                );

                emitter.onNext(providers);
            }

            emitter.onComplete();
        });

        return dataSource.filterByRule(local, DataSource.DB);
    }

    @Override
    public Observable<String> deleteBeneficiary(String beneficiaryId) {
        // The delete result itself is dropped. The id passed in is emitted once for each item
        // deleteById emits.
        return sessionDatabase.deleteById(RecipientDb.class, beneficiaryId)
                .map(ignored -> beneficiaryId);
    }

    void saveRecipients(List<Recipient> recipients) {
        List<RecipientDb> localReferrals = CollectionUtils.map(recipients, RecipientDb::fromApiModel);
        // Deleting every row first makes the cache match the given list exactly. Both steps block
        // in order, so the save never starts before the delete has finished.
        sessionDatabase.deleteAll(RecipientDb.class).blockingSubscribe();
        sessionDatabase.saveObjects(localReferrals).blockingSubscribe();
    }

    void saveRecipient(Recipient recipient) {
        RecipientDb referrals = RecipientDb.fromApiModel(recipient);
        // Writes one row without clearing the others, and blocks until the write completes.
        sessionDatabase.saveObject(referrals).blockingSubscribe();
    }
}
