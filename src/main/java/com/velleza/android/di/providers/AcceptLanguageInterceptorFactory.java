/*
 * Builds the interceptor that is handed out for injection. get() and provide() both pass the
 * stored module and LocalizationUtils provider to the static chain. That chain resolves the
 * provider, hands the instance to provideAcceptLanguageInterceptor and checks that the result is
 * non-null. The static methods let callers build the value without a factory instance, and
 * create() wraps the constructor. Neither field changes after construction, so the methods can be
 * called in any order.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.api.AcceptLanguageInterceptor;

/**
 * Supplies the AcceptLanguageInterceptor, which provideAcceptLanguageInterceptor builds from
 * LocalizationUtils.
 */
public final class AcceptLanguageInterceptorFactory implements Factory<AcceptLanguageInterceptor> {
    /**
     * Holds provideAcceptLanguageInterceptor, which does the actual construction; the same module
     * is reused on every call.
     */
    private final NetworkModule module;

    private final javax.inject.Provider<LocalizationUtils> storeProvider;

    @Override
    public AcceptLanguageInterceptor get() {
        return provide();
    }

    public AcceptLanguageInterceptorFactory(NetworkModule module, javax.inject.Provider<LocalizationUtils> store) {
        this.module = module;
        this.storeProvider = store;
    }

    /**
     * Nothing is cached, so each call yields whatever the module returns for a newly resolved
     * LocalizationUtils.
     */
    public AcceptLanguageInterceptor provide() {
        return provideFromProvider(module, storeProvider);
    }

    /**
     * LocalizationUtils is pulled from its provider on every call.
     */
    public static AcceptLanguageInterceptor provideFromProvider(NetworkModule module, javax.inject.Provider<LocalizationUtils> store) {
        return provideValue(module, store.get());
    }

    public static AcceptLanguageInterceptorFactory create(NetworkModule module, javax.inject.Provider<LocalizationUtils> storeProvider) {
        return new AcceptLanguageInterceptorFactory(module, storeProvider);
    }

    /**
     * A null interceptor from the module is rejected with this message.
     */
    public static AcceptLanguageInterceptor provideValue(NetworkModule module, LocalizationUtils store) {
        return Preconditions.checkNotNull(module.provideAcceptLanguageInterceptor(store), "Cannot return null from a non-@Nullable @Provides method");
    }
}
