/*
 * Raw RxJava Function that saves each preferences item into the wrapped repository and returns the
 * Observable of that save. It follows the API read in getNotificationPreferences.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;

import io.reactivex.functions.Function;

final class RepositorySaveFunction implements Function {

    private final SettingsRepository repository;

    private RepositorySaveFunction(SettingsRepository repository) {
        this.repository = repository;
    }

    static Function create(SettingsRepository repository) {
        return new RepositorySaveFunction(repository);
    }

    @Override
    public Object apply(Object o) {
        // The cast is unchecked: any other item type throws ClassCastException.
        return repository.saveNotificationPreferences((NotificationPreferences) o);
    }
}
