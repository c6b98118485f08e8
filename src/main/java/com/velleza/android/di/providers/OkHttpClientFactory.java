package com.velleza.android.di.providers;

import a.a.b_2;
import a.a.d;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.api.WelrorelTokenInterceptor;

import okhttp3.a.a_2;
import okhttp3.c_2;
import okhttp3.y;

/**
 * Builds the client of type y from four inputs: the WelrorelTokenInterceptor, an a_2 interceptor, a
 * c_2 cache and a Logger.
 */
public final class OkHttpClientFactory implements b_2<y> {
    private final NetworkModule module;

    private final javax.a.a_2<WelrorelTokenInterceptor> localSourceProvider;

    private final javax.a.a_2<a_2> interceptorProvider;

    private final javax.a.a_2<c_2> cacheProvider;

    private final javax.a.a_2<Logger> configProvider;

    @Override
    public y get() {
        return provide();
    }

    public OkHttpClientFactory(NetworkModule module, javax.a.a_2<WelrorelTokenInterceptor> localSource,
                               javax.a.a_2<a_2> interceptor, javax.a.a_2<c_2> cache,
                               javax.a.a_2<Logger> config) {
        this.module = module;
        this.localSourceProvider = localSource;
        this.interceptorProvider = interceptor;
        this.cacheProvider = cache;
        this.configProvider = config;
    }

    public y provide() {
        return provideFromProviders(module, localSourceProvider, interceptorProvider,
                cacheProvider, configProvider);
    }

    /**
     * Each provider is resolved in this order on every call. A failing provider stops the build
     * before the module is called.
     */
    public static y provideFromProviders(NetworkModule module,
                                         javax.a.a_2<WelrorelTokenInterceptor> localSource, javax.a.a_2<a_2> interceptor,
                                         javax.a.a_2<c_2> cache, javax.a.a_2<Logger> config) {

        return provideValue(module, localSource.get(), interceptor.get(), cache.get(), config.get());
    }

    public static OkHttpClientFactory create(NetworkModule module,
                                             javax.a.a_2<WelrorelTokenInterceptor> localSourceProvider, javax.a.a_2<a_2> interceptorProvider,
                                             javax.a.a_2<c_2> cacheProvider, javax.a.a_2<Logger> configProvider) {
        return new OkHttpClientFactory(module, localSourceProvider, interceptorProvider,
                cacheProvider, configProvider);
    }

    /**
     * The argument order must match provideOkHttpClient. The interceptor types differ, so a swap
     * shows up as a compile error rather than a silent mix-up.
     */
    public static y provideValue(NetworkModule module,
                                 WelrorelTokenInterceptor localSource, a_2 interceptor, c_2 cache, Logger config) {
        // A null client from the module is rejected with this message.
        return d.a(module.provideOkHttpClient(localSource, interceptor, cache, config),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
