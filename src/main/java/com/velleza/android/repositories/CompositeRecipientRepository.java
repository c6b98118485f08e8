package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;

import io.reactivex.functions.Function;
import io.reactivex.i;

import java.util.List;

/**
 * Fetches recipients from API, which are posted into local cache, in order of
 * {@link DataSource}'s preference
 */
public class CompositeRecipientRepository implements BeneficiaryRepository {

    private final LocalRecipientRepository localRepository;
    private final BeneficiaryRepository remoteRepository;

    public CompositeRecipientRepository(LocalRecipientRepository localRepository,
                                        RemoteRecipientRepository remoteRepository) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public i<String> updateBeneficiary(Recipient recipient, String transType, String transactionId) {
        // The id returned by the server is written onto the recipient before caching, so the
        // cached copy matches the server.
        return remoteRepository.updateBeneficiary(recipient, transType, transactionId)
            .b(recipientId -> {
               recipient.setId(recipientId);
               localRepository.saveRecipient(recipient);
            });
    }

    @Override
    public i<Recipient> fetchBeneficiary(String recipientId, DataSource dataSource) {
        // Both streams are built lazily here; the data source rule decides which are subscribed
        // and in what order.
        i<Recipient> local = localRepository.fetchBeneficiary(recipientId, dataSource);
        i<Recipient> remote = remoteRepository.fetchBeneficiary(recipientId, dataSource)
            .b(RecipientSaver.create(localRepository));
        return dataSource.filterByRule(local, remote);
    }

    @Override
    public i<List<Recipient>> fetchBeneficiaries(DataSource dataSource) {
        i<List<Recipient>> local = localRepository.fetchBeneficiaries(dataSource);
        i<List<Recipient>> remote = remoteRepository.fetchBeneficiaries(dataSource)
            .b(RecipientListSaver.create(localRepository));
        return dataSource.filterByRule(local, remote);
    }

    @Override
    public i<String> deleteBeneficiary(String beneficiaryId) {
        // The local row is removed only after the remote delete succeeds, including the 404 case.
        return remoteRepository.deleteBeneficiary(beneficiaryId)
                .b((Function<String, io.reactivex.m<? extends String>>) ignored -> localRepository.deleteBeneficiary(beneficiaryId));
    }
}
