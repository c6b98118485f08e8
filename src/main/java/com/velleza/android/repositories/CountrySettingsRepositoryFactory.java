/*
 * Dagger factory that builds CountrySettingsRepository from an account API provider and a user
 * repository provider. It sits in the same package as the repository, which lets it call that
 * class's package-private constructor.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.kotlin.common.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySettingsRepositoryFactory implements Factory<CountrySettingsRepository> {
    private final Provider<VelleZaAccountApi> apiServiceProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public CountrySettingsRepository get() {
        return createCountrySettingsRepository(apiServiceProvider, userRepositoryProvider);
    }

    public CountrySettingsRepositoryFactory(Provider<VelleZaAccountApi> apiServiceProvider,
                                            Provider<UserRepository> userRepositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static CountrySettingsRepository createCountrySettingsRepository(Provider<VelleZaAccountApi> apiServiceProvider,
                                                                            Provider<UserRepository> userRepositoryProvider) {
        // Both providers are read on every get(), so each call returns a new repository over
        // whatever instances the providers hand back at that moment.
        return new CountrySettingsRepository(apiServiceProvider.get(), userRepositoryProvider.get());
    }

    public static CountrySettingsRepositoryFactory create(Provider<VelleZaAccountApi> apiServiceProvider,
                                                          Provider<UserRepository> userRepositoryProvider) {
        // create() stores the providers only and builds nothing.
        return new CountrySettingsRepositoryFactory(apiServiceProvider, userRepositoryProvider);
    }
}
