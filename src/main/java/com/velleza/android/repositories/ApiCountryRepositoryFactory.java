/*
 * Supplies ApiCountryRepository through Dagger's Factory interface. get() calls provide(), which
 * calls newInstance(), and newInstance() reads the ApiService provider at that moment. Every get()
 * therefore returns a new repository.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiCountryRepositoryFactory implements Factory<ApiCountryRepository> {

    private final Provider<ApiService> apiServiceProvider;

    public ApiCountryRepositoryFactory(Provider<ApiService> apiServiceProvider) {

        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiCountryRepository get() {
        return provide();
    }

    public ApiCountryRepository provide() {
        return newInstance(this.apiServiceProvider);
    }

    public static ApiCountryRepository newInstance(Provider<ApiService> apiServiceProvider) {

        return new ApiCountryRepository(apiServiceProvider.get());
    }

    /**
     * create() only stores the provider; no repository is built until get() or provide() is
     * called.
     */
    public static ApiCountryRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
        return new ApiCountryRepositoryFactory(apiServiceProvider);
    }
}
