package com.velleza.android.di.providers;

import a.a.b_2;
import a.a.d;

import okhttp3.c_2;
import okhttp3.y;

/**
 * Produces a client of type y by passing an existing y and a c_2 through the module's withCache.
 */
public final class HttpClientFactory implements b_2<y> {
    private final NetworkModule module;

    private final javax.a.a_2<y> clientProvider;

    private final javax.a.a_2<c_2> cacheProvider;

    @Override
    public y get() {
        return provide();
    }

    public HttpClientFactory(NetworkModule module, javax.a.a_2<y> client, javax.a.a_2<c_2> cache) {
        this.module = module;
        this.clientProvider = client;
        this.cacheProvider = cache;
    }

    public y provide() {
        return provideFromProviders(module, clientProvider, cacheProvider);
    }

    public static y provideFromProviders(NetworkModule module, javax.a.a_2<y> client,
                                         javax.a.a_2<c_2> cache) {
        // The input client comes from a separate provider of the same type y. The graph must bind
        // it under a different key, or this factory would depend on itself.
        return provideValue(module, client.get(), cache.get());
    }

    public static HttpClientFactory create(NetworkModule module, javax.a.a_2<y> clientProvider,
                                           javax.a.a_2<c_2> cacheProvider) {
        return new HttpClientFactory(module, clientProvider, cacheProvider);
    }

    /**
     * The result of withCache is checked for null before it is returned.
     */
    public static y provideValue(NetworkModule module, y client, c_2 cache) {
        return d.a(module.withCache(client, cache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
