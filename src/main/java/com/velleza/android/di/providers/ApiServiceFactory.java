package com.velleza.android.di.providers;

import a.a.b_2;
import a.a.d;

import com.google.gson.Gson;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.api.AcceptLanguageInterceptor;
import com.velleza.android.api.VelleZaApi;

import okhttp3.a.a_2;
import okhttp3.y;

/**
 * Builds VelleZaApi from seven inputs, each pulled from its own provider on every get().
 */
public final class ApiServiceFactory implements b_2<VelleZaApi> {
    private final NetworkModule module;

    private final javax.a.a_2<y> clientProvider;

    private final javax.a.a_2<AcceptLanguageInterceptor> configProvider;

    private final javax.a.a_2<a_2> interceptorProvider;

    private final javax.a.a_2<String> baseUrlProvider;

    private final javax.a.a_2<Gson> gsonProvider;

    private final javax.a.a_2<SchedulerProvider> errorHandlerProvider;

    @Override
    public VelleZaApi get() {
        return provide();
    }

    public ApiServiceFactory(NetworkModule module, javax.a.a_2<y> client,
                             javax.a.a_2<AcceptLanguageInterceptor> config, javax.a.a_2<a_2> interceptor,
                             javax.a.a_2<String> baseUrl, javax.a.a_2<Gson> gson,
                             javax.a.a_2<SchedulerProvider> errorHandler) {
        this.module = module;
        this.clientProvider = client;
        this.configProvider = config;
        this.interceptorProvider = interceptor;
        this.baseUrlProvider = baseUrl;
        this.gsonProvider = gson;
        this.errorHandlerProvider = errorHandler;
    }

    public VelleZaApi provide() {
        return provideFromProviders(module, clientProvider, configProvider, interceptorProvider,
                baseUrlProvider, gsonProvider, errorHandlerProvider);
    }

    public static VelleZaApi provideFromProviders(NetworkModule module, javax.a.a_2<y> client,
                                                     javax.a.a_2<AcceptLanguageInterceptor> config, javax.a.a_2<a_2> interceptor,
                                                     javax.a.a_2<String> baseUrl, javax.a.a_2<Gson> gson,
                                                     javax.a.a_2<SchedulerProvider> errorHandler) {
        // All six providers are resolved before the module is called, in argument order. A failure
        // in any of them stops the build before provideAuthService runs.
        return provideValue(module, client.get(), config.get(), interceptor.get(),
                baseUrl.get(), gson.get(), errorHandler.get());
    }

    public static ApiServiceFactory create(NetworkModule module, javax.a.a_2<y> clientProvider,
                                           javax.a.a_2<AcceptLanguageInterceptor> configProvider, javax.a.a_2<a_2> interceptorProvider,
                                           javax.a.a_2<String> baseUrlProvider, javax.a.a_2<Gson> gsonProvider,
                                           javax.a.a_2<SchedulerProvider> errorHandlerProvider) {
        return new ApiServiceFactory(module, clientProvider, configProvider, interceptorProvider,
                baseUrlProvider, gsonProvider, errorHandlerProvider);
    }

    /**
     * The argument order must match provideAuthService exactly. The names client, config,
     * interceptor, baseUrl, gson and errorHandler are only local labels. The Accept-Language
     * interceptor goes in second and the SchedulerProvider goes in last.
     */
    public static VelleZaApi provideValue(NetworkModule module, y client,
                                             AcceptLanguageInterceptor config, a_2 interceptor, String baseUrl,
                                             Gson gson, SchedulerProvider errorHandler) {
        // A null service from the module is turned into a failure with this message.
        return d.a(module.provideAuthService(client, config, interceptor, baseUrl, gson, errorHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
