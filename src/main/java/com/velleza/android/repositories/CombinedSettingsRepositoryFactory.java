/*
 * Dagger factory for CombinedSettingsRepository that holds providers for the remote and the cached
 * settings repositories. Each get() reads both providers through createCombinedSettingsRepository
 * and returns a new combined repository; whether its two parts are shared across calls depends on
 * the providers passed in.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedSettingsRepositoryFactory implements Factory<CombinedSettingsRepository> {
    private final Provider<CountrySettingsRepository>
            countrySettingsRepositoryProvider;

    private final Provider<CachedSettingsRepository>
            cachedSettingsRepositoryProvider;

    @Override
    public CombinedSettingsRepository get() {
        return createCombinedSettingsRepository(countrySettingsRepositoryProvider, cachedSettingsRepositoryProvider);
    }

    public CombinedSettingsRepositoryFactory(Provider<CountrySettingsRepository> countrySettingsRepositoryProvider,
                                             Provider<CachedSettingsRepository> cachedSettingsRepositoryProvider) {
        this.countrySettingsRepositoryProvider = countrySettingsRepositoryProvider;
        this.cachedSettingsRepositoryProvider = cachedSettingsRepositoryProvider;
    }

    public static CombinedSettingsRepository createCombinedSettingsRepository(Provider<CountrySettingsRepository>
                                                                                      countrySettingsRepositoryProvider,
                                                                              Provider<CachedSettingsRepository> cachedSettingsRepositoryProvider) {
        // Argument order matters: the constructor takes the country repository first and the
        // cached one second, matching the field order here.
        return new CombinedSettingsRepository(countrySettingsRepositoryProvider.get(), cachedSettingsRepositoryProvider.get());
    }

    public static CombinedSettingsRepositoryFactory create(Provider<CountrySettingsRepository>
                                                                   countrySettingsRepositoryProvider,
                                                           Provider<CachedSettingsRepository> cachedSettingsRepositoryProvider) {
        // create() only stores the providers; no repository is built until get() is called.
        return new CombinedSettingsRepositoryFactory(countrySettingsRepositoryProvider,
                cachedSettingsRepositoryProvider);
    }
}
