/*
 * Supplies ApiFeatureRepository through Dagger's Factory interface. get() calls provide(), then
 * newInstance(), which reads the ApiService provider at that moment, so every get() returns a new
 * repository.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiFeatureRepositoryFactory implements Factory<ApiFeatureRepository> {

    private final Provider<ApiService> apiProvider;

    public ApiFeatureRepositoryFactory(Provider<ApiService> apiProvider) {

        this.apiProvider = apiProvider;
    }

    @Override
    public ApiFeatureRepository get() {
        return provide();
    }

    public ApiFeatureRepository provide() {
        return newInstance(this.apiProvider);
    }

    public static ApiFeatureRepository newInstance(Provider<ApiService> apiProvider) {

        return new ApiFeatureRepository(apiProvider.get());
    }

    /**
     * create() only keeps the provider; nothing is built until get().
     */
    public static ApiFeatureRepositoryFactory create(Provider<ApiService> apiProvider) {
        return new ApiFeatureRepositoryFactory(apiProvider);
    }
}
