/*
 * Answers airtime lookups by passing each request straight to the injected LookupApi and returning
 * its Observable unchanged. getLookup yields a single operator, and getLookupList yields a list of
 * top-up amounts for a source currency. No caching, retries or argument checks happen here, so
 * errors and empty results come straight from the API stream.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.LookupApi;
import com.velleza.android.airtime.AirtimeOperator;
import com.velleza.android.airtime.TopUpAmount;

import io.reactivex.Observable;
import java.util.List;

/**
 * {@link AirtimeLookupRepository} implementation which calls API endpoints to fetch
 * the requested information
 */
public class ApiRepository implements AirtimeLookupRepository {

    private final LookupApi api;

    public ApiRepository(LookupApi api) {
        this.api = api;
    }

    @Override
    public Observable<AirtimeOperator> getLookup(
            String lookupType,
            String destinationCountryIso,
            String phoneNumber
    ) {
        return api.fetchLookup(lookupType, destinationCountryIso, phoneNumber);
    }

    @Override
    public Observable<List<TopUpAmount>> getLookupList(
            String lookupType,
            String destinationCountryIso,
            String phoneNumber,
            String sourceCurrencyIso
    ) {
        return api.fetchLookupList(lookupType, destinationCountryIso, phoneNumber, sourceCurrencyIso);
    }

}
