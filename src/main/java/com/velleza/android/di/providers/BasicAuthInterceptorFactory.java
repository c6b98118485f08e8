/*
 * Builds a BasicAuthInterceptor on demand from an OAuthClientConfiguration by calling
 * NetworkModule.provideBasicAuthInterceptor. get() runs provide(), which passes the stored module
 * and configuration provider to provideFromProvider. That resolves the configuration and hands it
 * to provideValue, which calls the module and rejects a null result. Nothing is cached here, so
 * each get() makes a fresh module call.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.airtime.OAuthClientConfiguration;
import com.velleza.android.api.BasicAuthInterceptor;

/**
 * Supplies a BasicAuthInterceptor built by provideBasicAuthInterceptor from the OAuth client
 * configuration.
 */
public final class BasicAuthInterceptorFactory implements Factory<BasicAuthInterceptor> {
    /**
     * Module whose provider method does the construction; it is fixed at construction and read on
     * every call.
     */
    private final NetworkModule module;

    /**
     * Queried on every provide(); the configuration it returns is passed on to the module and not
     * kept in this factory.
     */
    private final javax.inject.Provider<OAuthClientConfiguration> sourceProvider;

    @Override
    public BasicAuthInterceptor get() {
        return provide();
    }

    public BasicAuthInterceptorFactory(NetworkModule module, javax.inject.Provider<OAuthClientConfiguration> source) {
        this.module = module;
        this.sourceProvider = source;
    }

    public BasicAuthInterceptor provide() {
        return provideFromProvider(module, sourceProvider);
    }

    /**
     * The configuration is fetched from its provider every time an interceptor is made.
     */
    public static BasicAuthInterceptor provideFromProvider(NetworkModule module, javax.inject.Provider<OAuthClientConfiguration> source) {
        return provideValue(module, source.get());
    }

    /**
     * Static counterpart of the constructor; the provider is stored here, not resolved.
     */
    public static BasicAuthInterceptorFactory create(NetworkModule module, javax.inject.Provider<OAuthClientConfiguration> sourceProvider) {
        return new BasicAuthInterceptorFactory(module, sourceProvider);
    }

    /**
     * A null interceptor from the module is rejected with this message.
     */
    public static BasicAuthInterceptor provideValue(NetworkModule module, OAuthClientConfiguration source) {
        return Preconditions.checkNotNull(module.provideBasicAuthInterceptor(source), "Cannot return null from a non-@Nullable @Provides method");
    }
}
