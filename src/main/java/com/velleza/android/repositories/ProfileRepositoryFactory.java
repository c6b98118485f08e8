/*
 * Supplies ProfileRepository through Dagger's Factory interface. get() calls provide(), which
 * calls newInstance(), and newInstance() reads the AccountApiService provider each time, so every
 * get() returns a new repository.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.AccountApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {

    private final Provider<AccountApiService> apiProvider;

    public ProfileRepositoryFactory(Provider<AccountApiService> apiProvider) {

        this.apiProvider = apiProvider;
    }

    @Override
    public ProfileRepository get() {
        return provide();
    }

    public ProfileRepository provide() {
        return newInstance(this.apiProvider);
    }

    public static ProfileRepository newInstance(Provider<AccountApiService> apiProvider) {

        return new ProfileRepository(apiProvider.get());
    }

    /**
     * create() only stores the provider; nothing is built until get().
     */
    public static ProfileRepositoryFactory create(Provider<AccountApiService> apiProvider) {
        return new ProfileRepositoryFactory(apiProvider);
    }
}
