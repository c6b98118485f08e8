/*
 * Builds a new OAuthLogin each time one is requested, from six Dagger providers. The constructor
 * only stores the providers. get() goes through provide() to the static provideInstance, which
 * calls get() once on every provider and passes the six values to the OAuthLogin constructor. No
 * OAuthLogin is kept here, so whether dependencies are shared between logins depends only on the
 * providers. create is the static way to obtain a factory that holds the same providers.
 */
package com.velleza.android.services;

import com.google.gson.Gson;
import com.velleza.android.airtime.OAuthClientConfiguration;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.api.InMemoryCookieJar;
import com.velleza.android.api.OAuthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OAuthLoginFactory implements Factory<OAuthLogin> {
    private final Provider<Logger> loggerProvider;

    /**
     * The field names do not follow the types. What matters is the type parameter, because
     * provideInstance passes each value in its type's position: Logger, InMemoryCookieJar,
     * OAuthApi, OAuthClientConfiguration, OAuthCredentialsRepository, then Gson.
     */
    private final Provider<InMemoryCookieJar> apiClientProvider;

    private final Provider<OAuthApi> sessionProvider;

    private final Provider<OAuthClientConfiguration> networkProvider;

    private final Provider<OAuthCredentialsRepository> dispatcherProvider;

    private final Provider<Gson> gsonProvider;

    public OAuthLoginFactory(
            Provider<Logger> loggerProvider,
            Provider<InMemoryCookieJar> apiClientProvider,
            Provider<OAuthApi> sessionProvider, Provider<OAuthClientConfiguration> networkProvider,
            Provider<OAuthCredentialsRepository> dispatcherProvider,
            Provider<Gson> gsonProvider) {
        this.loggerProvider = loggerProvider;
        this.apiClientProvider = apiClientProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public OAuthLogin get() {
        // Each call builds a fresh OAuthLogin; nothing here caches the result.
        return provide();
    }

    public OAuthLogin provide() {
        return provideInstance(loggerProvider, apiClientProvider, sessionProvider, networkProvider, dispatcherProvider, gsonProvider);
    }

    public static OAuthLogin provideInstance(
            Provider<Logger> loggerProvider,
            Provider<InMemoryCookieJar> apiClientProvider,
            Provider<OAuthApi> sessionProvider,
            Provider<OAuthClientConfiguration> networkProvider,
            Provider<OAuthCredentialsRepository> dispatcherProvider,
            Provider<Gson> gsonProvider) {
        // Providers are read left to right, one get() each per call. An exception from any of them
        // ends the call before OAuthLogin is constructed.
        return new OAuthLogin(loggerProvider.get(), apiClientProvider.get(), sessionProvider.get(), networkProvider.get(), dispatcherProvider.get(), gsonProvider.get());
    }

    public static OAuthLoginFactory create(
            Provider<Logger> loggerProvider,
            Provider<InMemoryCookieJar> apiClientProvider,
            Provider<OAuthApi> sessionProvider,
            Provider<OAuthClientConfiguration> networkProvider,
                                          Provider<OAuthCredentialsRepository> dispatcherProvider,
                                          Provider<Gson> gsonProvider) {
        // Wraps the providers without calling them; nothing is resolved until get() or provide()
        // runs.
        return new OAuthLoginFactory(loggerProvider, apiClientProvider, sessionProvider, networkProvider, dispatcherProvider, gsonProvider);
    }
}
