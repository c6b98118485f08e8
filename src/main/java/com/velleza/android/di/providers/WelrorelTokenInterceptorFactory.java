/*
 * Dagger factory that hands out WelrorelTokenInterceptor instances by asking the network module to
 * build one from an Application, a String and a Logger. get() goes through provide() to
 * provideFromProviders, which resolves the three providers, and then to provideValue, which calls
 * the module and rejects a null result. Nothing is cached here, so every get() asks each provider
 * again and calls the module again.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.api.WelrorelTokenInterceptor;

/**
 * Supplies the WelrorelTokenInterceptor. It is built by provideWelrorelTokenInterceptor from the Application, a
 * String and a Logger.
 */
public final class WelrorelTokenInterceptorFactory implements Factory<WelrorelTokenInterceptor> {
    /**
     * The module that does the actual building; provideValue calls it on every request.
     */
    private final NetworkModule module;

    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Resolved anew on each call, so a provider that changes its String changes the next
     * interceptor.
     */
    private final javax.inject.Provider<String> nameProvider;

    /**
     * Supplies the Logger passed as the module's last argument.
     */
    private final javax.inject.Provider<Logger> configProvider;

    @Override
    public WelrorelTokenInterceptor get() {
        // Same result as provide(); the Factory interface needs this name.
        return provide();
    }

    public WelrorelTokenInterceptorFactory(NetworkModule module, javax.inject.Provider<Application> application,
                           javax.inject.Provider<String> name, javax.inject.Provider<Logger> config) {
        this.module = module;
        this.applicationProvider = application;
        this.nameProvider = name;
        this.configProvider = config;
    }

    /**
     * Instance form of provideFromProviders, using the providers given at construction.
     */
    public WelrorelTokenInterceptor provide() {
        return provideFromProviders(module, applicationProvider, nameProvider, configProvider);
    }

    /**
     * The providers are resolved in application, name, logger order. A failure in any of them
     * aborts the call before the module runs.
     */
    public static WelrorelTokenInterceptor provideFromProviders(NetworkModule module,
                                                              javax.inject.Provider<Application> application, javax.inject.Provider<String> name,
                                                              javax.inject.Provider<Logger> config) {
        return provideValue(module, application.get(), name.get(), config.get());
    }

    /**
     * Makes a new factory on each call; keeping and sharing it is up to the caller.
     */
    public static WelrorelTokenInterceptorFactory create(NetworkModule module, javax.inject.Provider<Application> applicationProvider,
                                         javax.inject.Provider<String> nameProvider, javax.inject.Provider<Logger> configProvider) {
        return new WelrorelTokenInterceptorFactory(module, applicationProvider, nameProvider, configProvider);
    }

    /**
     * The String comes from a String provider, so the graph must bind that String under a key that
     * sets it apart from any other String binding, such as a base URL.
     */
    public static WelrorelTokenInterceptor provideValue(NetworkModule module, Application application,
                                                      String name, Logger config) {
        // A null handler from the module fails with this message.
        return Preconditions.checkNotNull(module.provideWelrorelTokenInterceptor(application, name, config),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
