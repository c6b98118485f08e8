/*
 * Raw RxJava Consumer that writes each item it receives to DbOnboardingStatusRepository.
 * WalletTabRepository uses it in doOnNext to cache results from the API.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.OnboardingStatus;

import io.reactivex.functions.Consumer;

final class OnboardingStatusSaveConsumer implements Consumer {

    private final DbOnboardingStatusRepository repository;

    private OnboardingStatusSaveConsumer(DbOnboardingStatusRepository repository) {
        this.repository = repository;
    }

    static Consumer create(DbOnboardingStatusRepository repository) {
        return new OnboardingStatusSaveConsumer(repository);
    }

    @Override
    public void accept(Object o) {
        // The cast is unchecked, so an item that is not an OnboardingStatus throws
        // ClassCastException. The save blocks until the write ends.
        repository.saveOnboardingStatus((OnboardingStatus) o);
    }
}
