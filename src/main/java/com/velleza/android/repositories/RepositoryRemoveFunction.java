/*
 * Raw RxJava Function that saves each preferences item into the wrapped repository and returns the
 * Observable of that save. The combined repository uses it after an API removal.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;

import io.reactivex.functions.Function;

final class RepositoryRemoveFunction implements Function {

    private final SettingsRepository repository;

    private RepositoryRemoveFunction(SettingsRepository repository) {
        this.repository = repository;
    }

    static Function create(SettingsRepository repository) {
        return new RepositoryRemoveFunction(repository);
    }

    @Override
    public Object apply(Object o) {
        // The cast is unchecked: any other item type throws ClassCastException.
        return repository.saveNotificationPreferences((NotificationPreferences) o);
    }
}
