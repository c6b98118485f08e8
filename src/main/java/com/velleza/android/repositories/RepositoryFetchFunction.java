/*
 * Raw RxJava Function that saves each preferences item into the wrapped repository and returns the
 * Observable of that save. It follows the second API read when a notification is added.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;

import io.reactivex.functions.Function;

final class RepositoryFetchFunction implements Function {

    private final SettingsRepository repository;

    private RepositoryFetchFunction(SettingsRepository repository) {
        this.repository = repository;
    }

    static Function create(SettingsRepository repository) {
        return new RepositoryFetchFunction(repository);
    }

    @Override
    public Object apply(Object o) {
        // The cast is unchecked: any other item type throws ClassCastException.
        return repository.saveNotificationPreferences((NotificationPreferences) o);
    }
}
