package com.velleza.android.di.providers;

import a.a.b_2;
import a.a.d;

import com.velleza.android.kotlin.common.repository.AuthHeaderProvider;
import com.velleza.android.api.AuthHeaderInterceptor;

/**
 * Supplies the AuthHeaderInterceptor. It is built by the network module from an
 * AuthHeaderProvider.
 */
public final class BindingFactory implements b_2<AuthHeaderInterceptor> {
    private final NetworkModule module;

    private final javax.a.a_2<AuthHeaderProvider> useCaseProvider;

    @Override
    public AuthHeaderInterceptor get() {
        return provide();
    }

    public BindingFactory(NetworkModule module, javax.a.a_2<AuthHeaderProvider> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    public AuthHeaderInterceptor provide() {
        return provideFromProvider(module, useCaseProvider);
    }

    /**
     * A fresh get() is made on the provider for each interceptor built.
     */
    public static AuthHeaderInterceptor provideFromProvider(NetworkModule module, javax.a.a_2<AuthHeaderProvider> useCase) {
        return provideValue(module, useCase.get());
    }

    public static BindingFactory create(NetworkModule module, javax.a.a_2<AuthHeaderProvider> useCaseProvider) {
        return new BindingFactory(module, useCaseProvider);
    }

    /**
     * The module's result must not be null. The check fails with the message instead of returning
     * null.
     */
    public static AuthHeaderInterceptor provideValue(NetworkModule module, AuthHeaderProvider useCase) {
        return d.a(module.provideAuthHeaderInterceptor(useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
