/*
 * Reads and writes country data in SessionDatabase as the local half of CachedCountryRepository.
 * The two supported reads each wrap a lookup in Observable.create, so the database is queried on
 * subscription, not on the call. Each emits at most one converted item, completes, and passes
 * through filterByRule tagged DataSource.DB. The save methods convert API models to database
 * models and block until the write ends. The other interface methods throw
 * UnsupportedOperationException.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.State;
import com.velleza.android.datalayer.model.CountryDb;
import com.velleza.android.datalayer.model.CountryProfileDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;

public class DbCountryRepository implements CountryProfileRepository {

    private final SessionDatabase database;

    public DbCountryRepository(SessionDatabase database) {
        this.database = database;
    }

    @Override
    public Observable<List<Country>> getProfiles() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Country> getProfile(DataSource source) {
        Observable<Country> countryObservable = Observable.create((ObservableOnSubscribe<Country>) emitter -> {
            // No key is used, so whichever CountryDb row findFirst returns stands for the single
            // stored country.
            CountryDb country = database.findFirst(CountryDb.class);
            if (country != null) {
                emitter.onNext(country.toApiModel());
            }
            // Completing without onNext when nothing is stored gives subscribers an empty stream
            // rather than an error.
            emitter.onComplete();
        });
        return source.filterByRule(countryObservable, DataSource.DB);
    }

    @Override
    public Observable<List<State>> getDetails(String country) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CountryProfile> getProfileBySource(String countryCode, DataSource source) {
        Observable<CountryProfile> countryProfileObservable = Observable.create((ObservableOnSubscribe<CountryProfile>) emitter -> {
            // The country code is the lookup id; a missing row again gives an empty, completed
            // stream.
            CountryProfileDb profile = database.findById(CountryProfileDb.class, countryCode);
            if (profile != null) {
                emitter.onNext(profile.toApiModel());
            }
            emitter.onComplete();
        });
        return source.filterByRule(countryProfileObservable, DataSource.DB);
    }

    @Override
    public Observable<CountryProfile> getProfileByCode(String countryCode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CountryProfile> getProfileByCodes(String countryCode, String destinationCountryCode, String productCode) {
        throw new UnsupportedOperationException();
    }

    public void saveCountryProfile(CountryProfile country) {
        CountryProfileDb model = CountryProfileDb.fromApiModel(country);
        // blockingSubscribe holds the calling thread until the save finishes, so a writer running
        // inside doOnNext completes the write before the item moves downstream.
        database.saveObject(model)
                .blockingSubscribe();
    }

    public void saveCountry(Country profile) {
        CountryDb country = CountryDb.fromApiModel(profile);
        database.saveObject(country)
                .blockingSubscribe();
    }
}
