/*
 * Consumer that saves each CountryProfile it receives through
 * DbCountryRepository.saveCountryProfile; CachedCountryRepository attaches it to the API profile
 * stream. Input that is not a CountryProfile throws ClassCastException.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.CountryProfile;

import io.reactivex.functions.Consumer;
final class DbCountryProfileWriter implements Consumer {

    private final DbCountryRepository repository;

    private DbCountryProfileWriter(DbCountryRepository repository) {
        this.repository = repository;
    }

    static Consumer create(DbCountryRepository repository) {
        return new DbCountryProfileWriter(repository);
    }

    @Override
    public void accept(Object profileObj) {
        repository.saveCountryProfile((CountryProfile) profileObj);
    }
}
