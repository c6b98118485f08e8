/*
 * Fetches a Recipient for a country code through BeneficiaryRepository.fetchBeneficiary, always
 * passing DataSource.API as the source.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;

public class GetCountryUseCase {
    private final BeneficiaryRepository countryService;

    public GetCountryUseCase(BeneficiaryRepository repository) {
        this.countryService = repository;
    }

    public io.reactivex.Observable<Recipient> getCountry(String countryCode) {
        return countryService.fetchBeneficiary(countryCode, DataSource.API);
    }
}
