/*
 * Supplies MfaRepository through Dagger's Factory interface. get() goes through provide() to
 * newInstance(), which reads the AccountApiService provider at that moment, so every get() returns
 * a new repository.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.AccountApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MfaRepositoryFactory implements Factory<MfaRepository> {

    private final Provider<AccountApiService> apiProvider;

    public MfaRepositoryFactory(Provider<AccountApiService> apiProvider) {

        this.apiProvider = apiProvider;
    }

    @Override
    public MfaRepository get() {
        return provide();
    }

    public MfaRepository provide() {
        return newInstance(this.apiProvider);
    }

    public static MfaRepository newInstance(Provider<AccountApiService> apiProvider) {

        return new MfaRepository(apiProvider.get());
    }

    /**
     * create() only wraps the provider; no repository is built until get().
     */
    public static MfaRepositoryFactory create(Provider<AccountApiService> apiProvider) {
        return new MfaRepositoryFactory(apiProvider);
    }
}
