/*
 * Combines the local cache repository with the remote one behind BeneficiaryRepository. Remote
 * results are written into the local cache through doOnNext as they pass. Reads hand both the
 * local and the remote stream to the caller's DataSource, whose merge decides how they combine.
 * Deletes go to the remote side first and reach the cache only after the remote delete emits.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import java.util.List;

/**
 * Fetches recipients from API, which are posted into local cache, in order of
 * {@link DataSource}'s preference
 */
public class CompositeRecipientRepository implements BeneficiaryRepository {

    private final LocalRecipientRepository localRepository;
    /**
     * Typed as the interface, though the constructor only accepts a RemoteRecipientRepository.
     */
    private final BeneficiaryRepository remoteRepository;

    public CompositeRecipientRepository(LocalRecipientRepository localRepository,
                                        RemoteRecipientRepository remoteRepository) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public Observable<String> updateBeneficiary(Recipient recipient, String transType, String transactionId) {
        // The id emitted by the server is set on the passed recipient before caching, so the
        // caller's object changes too. The cache write blocks the thread that emits the id,
        // because saveRecipient uses blockingSubscribe.
        return remoteRepository.updateBeneficiary(recipient, transType, transactionId)
            .doOnNext(recipientId -> {
               recipient.setId(recipientId);
               localRepository.saveRecipient(recipient);
            });
    }

    @Override
    public Observable<Recipient> fetchBeneficiary(String recipientId, DataSource dataSource) {
        Observable<Recipient> local = localRepository.fetchBeneficiary(recipientId, dataSource);
        // Caching happens only when the remote stream is subscribed and emits. If the merged
        // result never subscribes to it, nothing is written.
        Observable<Recipient> remote = remoteRepository.fetchBeneficiary(recipientId, dataSource)
            .doOnNext(RecipientSaver.create(localRepository));
        return dataSource.merge(local, remote);
    }

    @Override
    public Observable<List<Recipient>> fetchBeneficiaries(DataSource dataSource) {
        Observable<List<Recipient>> local = localRepository.fetchBeneficiaries(dataSource);
        // RecipientListSaver replaces the whole cached list with each list the remote stream
        // emits.
        Observable<List<Recipient>> remote = remoteRepository.fetchBeneficiaries(dataSource)
            .doOnNext(RecipientListSaver.create(localRepository));
        return dataSource.merge(local, remote);
    }

    @Override
    public Observable<String> deleteBeneficiary(String beneficiaryId) {
        // Because of flatMap, the local row is removed only after the remote delete emits, and a
        // remote error skips the local delete. The value emitted is whatever the local delete
        // emits, which is the same id.
        return remoteRepository.deleteBeneficiary(beneficiaryId)
                .flatMap((Function<String, io.reactivex.ObservableSource<? extends String>>) ignored -> localRepository.deleteBeneficiary(beneficiaryId));
    }
}
