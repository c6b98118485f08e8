/*
 * Turns an AuthRepository into a TokenApi through AppModule.provideTokenApi. The repository is
 * taken from its provider at request time. get() runs through provide() and provideFromProvider()
 * to provideValue(). Only that last step calls the module and checks the result.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.repositories.AuthRepository;

/**
 * Supplies a TokenApi built by the module from an AuthRepository.
 */
public final class TokenApiFactory implements Factory<TokenApi> {
    private AppModule module;

    /**
     * Stored as a provider rather than an instance, so the repository is obtained only when get()
     * runs.
     */
    private javax.inject.Provider<AuthRepository> repositoryProvider;

    /**
     * Neither argument is checked here. A null module or provider surfaces as a
     * NullPointerException on the first get(), not at construction.
     */
    public TokenApiFactory(AppModule module, javax.inject.Provider<AuthRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TokenApi get() {
        return provide();
    }

    public TokenApi provide() {
        return provideFromProvider(module, repositoryProvider);
    }

    /**
     * The repository is fetched from its provider on every call, so nothing here caches the
     * result.
     */
    public static TokenApi provideFromProvider(AppModule module, javax.inject.Provider<AuthRepository> repository) {
        return provideValue(module, repository.get());
    }

    public static TokenApi provideValue(AppModule module, AuthRepository repository) {
        // A null result from the module is rejected with this message instead of being returned.
        return Preconditions.checkNotNull(module.provideTokenApi(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
