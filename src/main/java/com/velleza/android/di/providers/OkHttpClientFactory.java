/*
 * Supplies an OkHttpClient to the Dagger graph by handing four dependencies to
 * NetworkModule.provideOkHttpClient. Each dependency sits behind its own Provider field. get
 * delegates to provide, which passes the providers to provideFromProviders; that method resolves
 * all four and calls provideValue. The factory holds no built client, so each get() resolves the
 * providers and calls the module again.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.api.WelrorelTokenInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
/**
 * Builds the client of type OkHttpClient from four inputs: the WelrorelTokenInterceptor, an HttpLoggingInterceptor, a
 * Cache and a Logger.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Supplies the WelrorelTokenInterceptor, the module's first argument.
     */
    private final javax.inject.Provider<WelrorelTokenInterceptor> localSourceProvider;

    private final javax.inject.Provider<HttpLoggingInterceptor> interceptorProvider;

    private final javax.inject.Provider<Cache> cacheProvider;

    /**
     * Supplies the Logger, the module's fourth argument.
     */
    private final javax.inject.Provider<Logger> configProvider;

    @Override
    public OkHttpClient get() {
        return provide();
    }

    public OkHttpClientFactory(NetworkModule module, javax.inject.Provider<WelrorelTokenInterceptor> localSource,
                               javax.inject.Provider<HttpLoggingInterceptor> interceptor, javax.inject.Provider<Cache> cache,
                               javax.inject.Provider<Logger> config) {
        this.module = module;
        this.localSourceProvider = localSource;
        this.interceptorProvider = interceptor;
        this.cacheProvider = cache;
        this.configProvider = config;
    }

    public OkHttpClient provide() {
        return provideFromProviders(module, localSourceProvider, interceptorProvider,
                cacheProvider, configProvider);
    }

    public static OkHttpClient provideFromProviders(NetworkModule module,
                                         javax.inject.Provider<WelrorelTokenInterceptor> localSource, javax.inject.Provider<HttpLoggingInterceptor> interceptor,
                                         javax.inject.Provider<Cache> cache, javax.inject.Provider<Logger> config) {

        // Java evaluates arguments left to right, so the get() calls run in this order: token
        // interceptor, logging interceptor, cache, logger.
        return provideValue(module, localSource.get(), interceptor.get(), cache.get(), config.get());
    }

    /**
     * Static constructor used in place of new; it only stores the providers and resolves none of
     * them.
     */
    public static OkHttpClientFactory create(NetworkModule module,
                                             javax.inject.Provider<WelrorelTokenInterceptor> localSourceProvider, javax.inject.Provider<HttpLoggingInterceptor> interceptorProvider,
                                             javax.inject.Provider<Cache> cacheProvider, javax.inject.Provider<Logger> configProvider) {
        return new OkHttpClientFactory(module, localSourceProvider, interceptorProvider,
                cacheProvider, configProvider);
    }

    public static OkHttpClient provideValue(NetworkModule module,
                                 WelrorelTokenInterceptor localSource, HttpLoggingInterceptor interceptor, Cache cache, Logger config) {
        // If provideOkHttpClient returns null, checkNotNull throws a NullPointerException with
        // this message rather than handing null to dependents.
        return Preconditions.checkNotNull(module.provideOkHttpClient(localSource, interceptor, cache, config),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
