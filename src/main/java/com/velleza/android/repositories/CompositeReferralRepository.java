/*
 * Pairs local and remote referral lookups. Each fetch builds both streams and writes remote
 * results into the cache through a saver consumer. It then always combines the streams with
 * DataSource.DB_AND_API, never with a caller-chosen source.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Referral;
import com.velleza.android.kotlin.api.model.ReferralRules;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.LookupRepository;

import io.reactivex.Observable;
/**
 * Fetches referrals from API, which are posted into local cache, in order of
 * {@link DataSource}'s preference
 */
public class CompositeReferralRepository implements LookupRepository {

    private final LocalReferralRepository localRepository;
    private final RemoteReferralRepository remoteRepository;


    public CompositeReferralRepository(LocalReferralRepository localRepository,
                                       RemoteReferralRepository remoteRepository) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public Observable<Referral> fetchCountry(String countryIso) {
        Observable<Referral> local = localRepository.fetchCountry(countryIso);
        // ReferralSaver replaces the single cached Referral row with each result the remote call
        // emits.
        Observable<Referral> remote = remoteRepository.fetchCountry(countryIso).doOnNext(ReferralSaver.create(localRepository));
        return DataSource.DB_AND_API.merge(local, remote);
    }

    @Override
    public Observable<ReferralRules> fetchCurrency(String currency) {
        // Neither side uses currency. The local read returns the one cached rules row, and the
        // remote call getReferralRules takes no argument.
        Observable<ReferralRules> local = localRepository.fetchCurrency(currency);
        Observable<ReferralRules> remote = remoteRepository.fetchCurrency(currency).doOnNext(ReferralRulesSaver.create(localRepository));
        return DataSource.DB_AND_API.merge(local, remote);

    }
}
