package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.c_2;
import okhttp3.y;

/**
 * Produces a client of type y by passing an existing y and a c_2 through the module's withCache.
 */
public final class HttpClientFactory implements Factory<y> {
    private final NetworkModule module;

    private final javax.inject.Provider<y> clientProvider;

    private final javax.inject.Provider<c_2> cacheProvider;

    @Override
    public y get() {
        return provide();
    }

    public HttpClientFactory(NetworkModule module, javax.inject.Provider<y> client, javax.inject.Provider<c_2> cache) {
        this.module = module;
        this.clientProvider = client;
        this.cacheProvider = cache;
    }

    public y provide() {
        return provideFromProviders(module, clientProvider, cacheProvider);
    }

    public static y provideFromProviders(NetworkModule module, javax.inject.Provider<y> client,
                                         javax.inject.Provider<c_2> cache) {
        // The input client comes from a separate provider of the same type y. The graph must bind
        // it under a different key, or this factory would depend on itself.
        return provideValue(module, client.get(), cache.get());
    }

    public static HttpClientFactory create(NetworkModule module, javax.inject.Provider<y> clientProvider,
                                           javax.inject.Provider<c_2> cacheProvider) {
        return new HttpClientFactory(module, clientProvider, cacheProvider);
    }

    /**
     * The result of withCache is checked for null before it is returned.
     */
    public static y provideValue(NetworkModule module, y client, c_2 cache) {
        return Preconditions.checkNotNull(module.withCache(client, cache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
