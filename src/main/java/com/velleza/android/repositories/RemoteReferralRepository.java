/*
 * Forwards referral lookups to VelleZaApi with no caching or filtering. fetchCurrency ignores its
 * argument and calls getReferralRules, which takes none.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;
import com.velleza.android.kotlin.api.model.Referral;
import com.velleza.android.kotlin.api.model.ReferralRules;
import com.velleza.android.kotlin.common.repository.LookupRepository;

import io.reactivex.Observable;
public class RemoteReferralRepository implements LookupRepository {

    private final VelleZaApi apiService;

    public RemoteReferralRepository(VelleZaApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<Referral> fetchCountry(String countryIso) {
        // The API stream is returned as is, so its values and errors reach the caller unchanged.
        return apiService.getReferralByCountry(countryIso);
    }

    @Override
    public Observable<ReferralRules> fetchCurrency(String currency) {
        return apiService.getReferralRules();
    }
}
