/*
 * Builds the AuthHeaderInterceptor from an AuthHeaderProvider. get() and provide() feed the stored
 * module and provider into the static provideFromProvider, which resolves one AuthHeaderProvider
 * and hands it to provideValue. There provideAuthHeaderInterceptor builds the interceptor, and a
 * null result is rejected with NullPointerException. The two final fields are set once, by the
 * constructor or through create(), and no result is kept between calls.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.repository.AuthHeaderProvider;
import com.velleza.android.api.AuthHeaderInterceptor;

/**
 * Supplies the AuthHeaderInterceptor. It is built by the network module from an
 * AuthHeaderProvider.
 */
public final class AuthHeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
    private final NetworkModule module;

    /**
     * Its get() supplies the AuthHeaderProvider given to provideAuthHeaderInterceptor.
     */
    private final javax.inject.Provider<AuthHeaderProvider> useCaseProvider;

    @Override
    public AuthHeaderInterceptor get() {
        return provide();
    }

    public AuthHeaderInterceptorFactory(NetworkModule module, javax.inject.Provider<AuthHeaderProvider> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    public AuthHeaderInterceptor provide() {
        return provideFromProvider(module, useCaseProvider);
    }

    /**
     * A fresh get() is made on the provider for each interceptor built.
     */
    public static AuthHeaderInterceptor provideFromProvider(NetworkModule module, javax.inject.Provider<AuthHeaderProvider> useCase) {
        return provideValue(module, useCase.get());
    }

    /**
     * Equivalent to the constructor and returns a new factory on each call.
     */
    public static AuthHeaderInterceptorFactory create(NetworkModule module, javax.inject.Provider<AuthHeaderProvider> useCaseProvider) {
        return new AuthHeaderInterceptorFactory(module, useCaseProvider);
    }

    /**
     * The module's result must not be null. The check fails with the message instead of returning
     * null.
     */
    public static AuthHeaderInterceptor provideValue(NetworkModule module, AuthHeaderProvider useCase) {
        return Preconditions.checkNotNull(module.provideAuthHeaderInterceptor(useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
