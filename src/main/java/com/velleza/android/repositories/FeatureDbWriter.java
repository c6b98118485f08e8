/*
 * Consumer that saves each FeatureQualification it receives through
 * DbFeatureRepository.saveFeature; CachedFeatureRepository attaches it to the API stream. Any
 * other input type throws ClassCastException.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.FeatureQualification;

import io.reactivex.functions.Consumer;
final class FeatureDbWriter implements Consumer {

    private final DbFeatureRepository repository;

    private FeatureDbWriter(DbFeatureRepository repository) {
        this.repository = repository;
    }

    static Consumer create(DbFeatureRepository repository) {
        return new FeatureDbWriter(repository);
    }

    @Override
    public void accept(Object feature) {
        repository.saveFeature((FeatureQualification) feature);
    }
}
