/*
 * Supplies RecentSearchesRepository through Dagger's Factory interface. get() goes through
 * provide() to newInstance(), which reads the AppPreferences provider each time, so every get()
 * returns a new repository backed by whatever preferences object that provider gives.
 */
package com.velleza.android.repositories;

import com.velleza.android.services.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentSearchesRepositoryFactory implements Factory<RecentSearchesRepository> {

    private final Provider<AppPreferences> preferencesProvider;

    public RecentSearchesRepositoryFactory(Provider<AppPreferences> preferencesProvider) {

        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public RecentSearchesRepository get() {
        return provide();
    }

    public RecentSearchesRepository provide() {
        return newInstance(this.preferencesProvider);
    }

    public static RecentSearchesRepository newInstance(Provider<AppPreferences> preferencesProvider) {

        return new RecentSearchesRepository(preferencesProvider.get());
    }

    /**
     * create() only wraps the provider; preferences are not requested until get().
     */
    public static RecentSearchesRepositoryFactory create(Provider<AppPreferences> preferencesProvider) {
        return new RecentSearchesRepositoryFactory(preferencesProvider);
    }
}
