/*
 * Combines the database and API country repositories into one CountryProfileRepository. For the
 * single country and for a country profile, it builds both streams and attaches a writer that
 * stores each API emission in the database. DataSource.merge then joins the two streams. The list,
 * state and by-code lookups go to the API alone, because the database repository throws
 * UnsupportedOperationException for those calls.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.State;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.Observable;
import java.util.List;

public class CachedCountryRepository implements CountryProfileRepository {

    private DbCountryRepository dbRepository;
    /**
     * Declared as the interface, although the constructor only accepts an ApiCountryRepository.
     */
    private CountryProfileRepository apiRepository;

    public CachedCountryRepository(DbCountryRepository dbRepository, ApiCountryRepository apiRepository) {
        this.dbRepository = dbRepository;
        this.apiRepository = apiRepository;
    }

    @Override
    public Observable<List<Country>> getProfiles() {
        return apiRepository.getProfiles();
    }

    @Override
    public Observable<Country> getProfile(DataSource source) {
        Observable<Country> dbObservable = dbRepository.getProfile(source);
        Observable<Country> apiObservable = apiRepository.getProfile(source);
        // Both observables are built when this method is called, but the writer runs only when the
        // API stream emits. The writer saves through blockingSubscribe, so each API item reaches
        // the merge only after its database write has finished.
        return source.merge(dbObservable,
                apiObservable.doOnNext(DbCountryWriter.create(dbRepository)));
    }

    @Override
    public Observable<List<State>> getDetails(String country) {
        return apiRepository.getDetails(country);
    }

    @Override
    public Observable<CountryProfile> getProfileBySource(String countryCode, DataSource source) {
        Observable<CountryProfile> dbObservable = dbRepository.getProfileBySource(countryCode, source);
        Observable<CountryProfile> apiObservable = apiRepository.getProfileBySource(countryCode, source);
        return source.merge(dbObservable,
                apiObservable.doOnNext(DbCountryProfileWriter.create(dbRepository)));
    }

    @Override
    public Observable<CountryProfile> getProfileByCode(String countryCode) {
        return apiRepository.getProfileByCode(countryCode);
    }

    @Override
    public Observable<CountryProfile> getProfileByCodes(String countryCode, String destinationCountryCode, String productCode) {
        return apiRepository.getProfileByCodes(countryCode, destinationCountryCode, productCode);
    }
}
