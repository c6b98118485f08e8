/*
 * Adapts a CombinedSettingsRepository into the AccountApi binding. get() goes through provide() to
 * the static provideFromProvider, which pulls a repository from the stored provider and passes it
 * to module.bind. provideValue then rejects a null result. Both fields are final and set once, so
 * the factory holds no other state and can be called repeatedly; create() is an alternative to the
 * constructor.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.repositories.CombinedSettingsRepository;

/**
 * Supplies AccountApi by routing a CombinedSettingsRepository through the binding module.
 */
public final class AccountApiFactory implements Factory<AccountApi> {
    /**
     * Holds bind, the method that turns the repository into an AccountApi.
     */
    private final RepositoryBindingModule module;

    private final javax.inject.Provider<CombinedSettingsRepository> repositoryProvider;

    @Override
    public AccountApi get() {
        return provide();
    }

    public AccountApiFactory(RepositoryBindingModule module, javax.inject.Provider<CombinedSettingsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call runs the whole chain again, so two calls may return different AccountApi objects
     * unless bind or the provider reuses one.
     */
    public AccountApi provide() {
        return provideFromProvider(module, repositoryProvider);
    }

    /**
     * The provider is asked for a repository on each call; whether that yields a shared instance
     * depends on the provider passed in.
     */
    public static AccountApi provideFromProvider(RepositoryBindingModule module, javax.inject.Provider<CombinedSettingsRepository> repository) {
        return provideValue(module, repository.get());
    }

    public static AccountApiFactory create(RepositoryBindingModule module, javax.inject.Provider<CombinedSettingsRepository> repositoryProvider) {
        return new AccountApiFactory(module, repositoryProvider);
    }

    /**
     * The bind result is checked so a null never reaches callers asking for AccountApi.
     */
    public static AccountApi provideValue(RepositoryBindingModule module, CombinedSettingsRepository repository) {
        return Preconditions.checkNotNull(module.bind(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
