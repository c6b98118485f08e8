/*
 * Consumer that saves each Country it receives through DbCountryRepository.saveCountry;
 * CachedCountryRepository.getProfile attaches it to the API stream. Input that is not a Country
 * throws ClassCastException.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Country;

import io.reactivex.functions.Consumer;
final class DbCountryWriter implements Consumer {

    private final DbCountryRepository repository;

    private DbCountryWriter(DbCountryRepository repository) {
        this.repository = repository;
    }

    static Consumer create(DbCountryRepository repository) {
        return new DbCountryWriter(repository);
    }

    @Override
    public void accept(Object country) {
        repository.saveCountry((Country) country);
    }
}
