/*
 * Supplies CachedFeatureRepository through Dagger's Factory interface from a database-repository
 * provider and an API-repository provider. get() calls provide(), which calls newInstance().
 * newInstance() reads both providers at that moment and passes the values in database-then-API
 * order, as the constructor expects, so every get() yields a new repository.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CachedFeatureRepositoryFactory implements Factory<CachedFeatureRepository> {

    private final Provider<DbFeatureRepository> dbRepositoryProvider;
    private final Provider<ApiFeatureRepository> apiRepositoryProvider;

    public CachedFeatureRepositoryFactory(Provider<DbFeatureRepository> dbRepositoryProvider, Provider<ApiFeatureRepository> apiRepositoryProvider) {

        this.dbRepositoryProvider = dbRepositoryProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public CachedFeatureRepository get() {
        return provide();
    }

    public CachedFeatureRepository provide() {
        return newInstance(this.dbRepositoryProvider, this.apiRepositoryProvider);
    }

    public static CachedFeatureRepository newInstance(Provider<DbFeatureRepository> dbRepositoryProvider, Provider<ApiFeatureRepository> apiRepositoryProvider) {

        return new CachedFeatureRepository(dbRepositoryProvider.get(), apiRepositoryProvider.get());
    }

    /**
     * create() just wraps the two providers; no repository or dependency is obtained until get()
     * or provide() runs.
     */
    public static CachedFeatureRepositoryFactory create(Provider<DbFeatureRepository> dbRepositoryProvider, Provider<ApiFeatureRepository> apiRepositoryProvider) {
        return new CachedFeatureRepositoryFactory(dbRepositoryProvider, apiRepositoryProvider);
    }
}
