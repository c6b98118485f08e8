/*
 * Dagger Factory that turns a Logger into the interceptor the network layer uses. get() and
 * provide() both route through provideFromProvider, which pulls the Logger from its provider and
 * passes it to provideValue, where NetworkModule.provideLoggingInterceptor does the construction.
 * The only state is the module and the Logger provider captured at construction. Nothing is
 * memoised, so every get() asks the module again.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.logging.Logger;

import okhttp3.logging.HttpLoggingInterceptor;
/**
 * Supplies the interceptor of type HttpLoggingInterceptor, which provideLoggingInterceptor builds from the Logger.
 */
public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    /**
     * Module whose provideLoggingInterceptor holds the building logic; this class only wires
     * arguments to it.
     */
    private final NetworkModule module;

    private final javax.inject.Provider<Logger> configProvider;

    @Override
    public HttpLoggingInterceptor get() {
        return provide();
    }

    public HttpLoggingInterceptorFactory(NetworkModule module, javax.inject.Provider<Logger> config) {
        this.module = module;
        this.configProvider = config;
    }

    public HttpLoggingInterceptor provide() {
        return provideFromProvider(module, configProvider);
    }

    /**
     * The Logger is resolved from its provider each time an interceptor is built.
     */
    public static HttpLoggingInterceptor provideFromProvider(NetworkModule module, javax.inject.Provider<Logger> config) {
        return provideValue(module, config.get());
    }

    /**
     * Static counterpart of the constructor; it stores the provider without resolving a Logger.
     */
    public static HttpLoggingInterceptorFactory create(NetworkModule module, javax.inject.Provider<Logger> configProvider) {
        return new HttpLoggingInterceptorFactory(module, configProvider);
    }

    /**
     * A null result from the module fails with this message.
     */
    public static HttpLoggingInterceptor provideValue(NetworkModule module, Logger config) {
        return Preconditions.checkNotNull(module.provideLoggingInterceptor(config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
