/*
 * Dagger factory that builds CachedSettingsRepository from a database provider and a Gson
 * provider. get() delegates to the static createCachedSettingsRepository, which reads both
 * providers on every call, so each get() returns a new repository; create() only wraps the
 * providers.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedSettingsRepositoryFactory implements Factory<CachedSettingsRepository> {
    private final Provider<SessionDatabase> databaseProvider;

    private final Provider<Gson> gsonProvider;

    @Override
    public CachedSettingsRepository get() {
        return createCachedSettingsRepository(databaseProvider, gsonProvider);
    }

    public CachedSettingsRepositoryFactory(Provider<SessionDatabase> databaseProvider,
                                           Provider<Gson> gsonProvider) {
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
    }

    public static CachedSettingsRepository createCachedSettingsRepository(Provider<SessionDatabase> databaseProvider,
                                                                          Provider<Gson> gsonProvider) {
        // The providers are read here, not in the constructor, so a provider failure shows up when
        // get() is called rather than when the factory is built.
        return new CachedSettingsRepository(databaseProvider.get(), gsonProvider.get());
    }

    public static CachedSettingsRepositoryFactory create(Provider<SessionDatabase> databaseProvider,
                                                         Provider<Gson> gsonProvider) {
        return new CachedSettingsRepositoryFactory(databaseProvider, gsonProvider);
    }
}
