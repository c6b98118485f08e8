/*
 * Supplies VelleZaApi from an OkHttpClient, an AcceptLanguageInterceptor, an
 * HttpLoggingInterceptor, a String, a Gson and a SchedulerProvider, all handed to
 * NetworkModule.provideVelleZaApi. get() runs provide(), which passes the final fields to
 * provideFromProviders(). That method resolves each provider and calls provideValue(), the only
 * caller of the module in this class. The parameter order repeats across the fields, the
 * constructor, create() and both static methods, so a change to the module signature must be made
 * in all of them.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.api.AcceptLanguageInterceptor;
import com.velleza.android.api.VelleZaApi;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
/**
 * Builds VelleZaApi from seven inputs, each pulled from its own provider on every get().
 */
public final class VelleZaApiFactory implements Factory<VelleZaApi> {
    private final NetworkModule module;

    /**
     * Supplies the OkHttpClient, the first argument to the module.
     */
    private final javax.inject.Provider<OkHttpClient> clientProvider;

    /**
     * Supplies the AcceptLanguageInterceptor for the second argument.
     */
    private final javax.inject.Provider<AcceptLanguageInterceptor> configProvider;

    /**
     * Supplies the HttpLoggingInterceptor for the third argument.
     */
    private final javax.inject.Provider<HttpLoggingInterceptor> interceptorProvider;

    /**
     * Supplies the String for the fourth argument. Nothing here checks it for null before it
     * reaches the module.
     */
    private final javax.inject.Provider<String> baseUrlProvider;

    /**
     * Supplies the Gson for the fifth argument.
     */
    private final javax.inject.Provider<Gson> gsonProvider;

    /**
     * Supplies the SchedulerProvider for the last argument.
     */
    private final javax.inject.Provider<SchedulerProvider> errorHandlerProvider;

    @Override
    public VelleZaApi get() {
        return provide();
    }

    /**
     * Parameters are stored in order without being called, so nothing is resolved until get().
     */
    public VelleZaApiFactory(NetworkModule module, javax.inject.Provider<OkHttpClient> client,
                             javax.inject.Provider<AcceptLanguageInterceptor> config, javax.inject.Provider<HttpLoggingInterceptor> interceptor,
                             javax.inject.Provider<String> baseUrl, javax.inject.Provider<Gson> gson,
                             javax.inject.Provider<SchedulerProvider> errorHandler) {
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

    public static VelleZaApi provideFromProviders(NetworkModule module, javax.inject.Provider<OkHttpClient> client,
                                                     javax.inject.Provider<AcceptLanguageInterceptor> config, javax.inject.Provider<HttpLoggingInterceptor> interceptor,
                                                     javax.inject.Provider<String> baseUrl, javax.inject.Provider<Gson> gson,
                                                     javax.inject.Provider<SchedulerProvider> errorHandler) {
        // All six providers are resolved before the module is called, in argument order. A failure
        // in any of them stops the build before provideVelleZaApi runs.
        return provideValue(module, client.get(), config.get(), interceptor.get(),
                baseUrl.get(), gson.get(), errorHandler.get());
    }

    /**
     * Takes the same parameters in the same order as the constructor and adds no logic.
     */
    public static VelleZaApiFactory create(NetworkModule module, javax.inject.Provider<OkHttpClient> clientProvider,
                                           javax.inject.Provider<AcceptLanguageInterceptor> configProvider, javax.inject.Provider<HttpLoggingInterceptor> interceptorProvider,
                                           javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<Gson> gsonProvider,
                                           javax.inject.Provider<SchedulerProvider> errorHandlerProvider) {
        return new VelleZaApiFactory(module, clientProvider, configProvider, interceptorProvider,
                baseUrlProvider, gsonProvider, errorHandlerProvider);
    }

    /**
     * The argument order must match provideVelleZaApi exactly. The names client, config,
     * interceptor, baseUrl, gson and errorHandler are only local labels. The Accept-Language
     * interceptor goes in second and the SchedulerProvider goes in last.
     */
    public static VelleZaApi provideValue(NetworkModule module, OkHttpClient client,
                                             AcceptLanguageInterceptor config, HttpLoggingInterceptor interceptor, String baseUrl,
                                             Gson gson, SchedulerProvider errorHandler) {
        // A null service from the module is turned into a failure with this message.
        return Preconditions.checkNotNull(module.provideVelleZaApi(client, config, interceptor, baseUrl, gson, errorHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
