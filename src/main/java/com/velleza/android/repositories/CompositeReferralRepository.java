package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Referral;
import com.velleza.android.kotlin.api.model.ReferralRules;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.LookupRepository;

import io.reactivex.i;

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
    public i<Referral> fetchCountry(String countryIso) {
        i<Referral> local = localRepository.fetchCountry(countryIso);
        i<Referral> remote = remoteRepository.fetchCountry(countryIso).b(ReferralSaver.create(localRepository));
        // Always uses DB_AND_API here, ignoring any caller preference; remote results are cached
        // as they arrive.
        return DataSource.DB_AND_API.filterByRule(local, remote);
    }

    @Override
    public i<ReferralRules> fetchCurrency(String currency) {
        i<ReferralRules> local = localRepository.fetchCurrency(currency);
        // Rules fetched remotely are saved locally before being passed on.
        i<ReferralRules> remote = remoteRepository.fetchCurrency(currency).b(ReferralRulesSaver.create(localRepository));
        return DataSource.DB_AND_API.filterByRule(local, remote);

    }
}
