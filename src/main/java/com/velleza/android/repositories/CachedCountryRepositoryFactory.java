/*
 * Supplies CachedCountryRepository through Dagger's Factory interface, holding one provider for
 * the database repository and one for the API repository. Each get() goes through provide() to
 * newInstance(). newInstance() asks both providers for a value at that moment and passes them in
 * database-then-API order to match the constructor.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CachedCountryRepositoryFactory implements Factory<CachedCountryRepository> {

    private final Provider<DbCountryRepository> dbRepositoryProvider;

    private final Provider<ApiCountryRepository> apiRepositoryProvider;

    public CachedCountryRepositoryFactory(Provider<DbCountryRepository> dbRepositoryProvider, Provider<ApiCountryRepository> apiRepositoryProvider) {

        this.dbRepositoryProvider = dbRepositoryProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public CachedCountryRepository get() {
        return provide();
    }

    public CachedCountryRepository provide() {
        return newInstance(this.dbRepositoryProvider, this.apiRepositoryProvider);
    }

    public static CachedCountryRepository newInstance(Provider<DbCountryRepository> dbRepositoryProvider, Provider<ApiCountryRepository> apiRepositoryProvider) {

        return new CachedCountryRepository(dbRepositoryProvider.get(), apiRepositoryProvider.get());
    }

    /**
     * create() only stores the two providers and builds nothing. Whether the repositories later
     * passed in are shared or fresh depends entirely on those providers.
     */
    public static CachedCountryRepositoryFactory create(Provider<DbCountryRepository> dbRepositoryProvider, Provider<ApiCountryRepository> apiRepositoryProvider) {
        return new CachedCountryRepositoryFactory(dbRepositoryProvider, apiRepositoryProvider);
    }
}
