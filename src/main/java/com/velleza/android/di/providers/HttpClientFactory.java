package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
/**
 * Produces a client of type OkHttpClient by passing an existing one and a Cache through the module's withCache.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final javax.inject.Provider<OkHttpClient> clientProvider;

    private final javax.inject.Provider<Cache> cacheProvider;

    @Override
    public OkHttpClient get() {
        return provide();
    }

    public HttpClientFactory(NetworkModule module, javax.inject.Provider<OkHttpClient> client, javax.inject.Provider<Cache> cache) {
        this.module = module;
        this.clientProvider = client;
        this.cacheProvider = cache;
    }

    public OkHttpClient provide() {
        return provideFromProviders(module, clientProvider, cacheProvider);
    }

    public static OkHttpClient provideFromProviders(NetworkModule module, javax.inject.Provider<OkHttpClient> client,
                                         javax.inject.Provider<Cache> cache) {
        // The input client comes from a separate provider of the same type OkHttpClient. The graph must bind
        // it under a different key, or this factory would depend on itself.
        return provideValue(module, client.get(), cache.get());
    }

    public static HttpClientFactory create(NetworkModule module, javax.inject.Provider<OkHttpClient> clientProvider,
                                           javax.inject.Provider<Cache> cacheProvider) {
        return new HttpClientFactory(module, clientProvider, cacheProvider);
    }

    /**
     * The result of withCache is checked for null before it is returned.
     */
    public static OkHttpClient provideValue(NetworkModule module, OkHttpClient client, Cache cache) {
        return Preconditions.checkNotNull(module.withCache(client, cache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
