package com.velleza.android.di.providers;

import a.a.b_2;
import a.a.d;

import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.api.AcceptLanguageInterceptor;

/**
 * Supplies the AcceptLanguageInterceptor, which provideAuthInterceptor builds from
 * LocalizationUtils.
 */
public final class LocalRepositoryFactory implements b_2<AcceptLanguageInterceptor> {
    private final NetworkModule module;

    private final javax.a.a_2<LocalizationUtils> storeProvider;

    @Override
    public AcceptLanguageInterceptor get() {
        return provide();
    }

    public LocalRepositoryFactory(NetworkModule module, javax.a.a_2<LocalizationUtils> store) {
        this.module = module;
        this.storeProvider = store;
    }

    public AcceptLanguageInterceptor provide() {
        return provideFromProvider(module, storeProvider);
    }

    /**
     * LocalizationUtils is pulled from its provider on every call.
     */
    public static AcceptLanguageInterceptor provideFromProvider(NetworkModule module, javax.a.a_2<LocalizationUtils> store) {
        return provideValue(module, store.get());
    }

    public static LocalRepositoryFactory create(NetworkModule module, javax.a.a_2<LocalizationUtils> storeProvider) {
        return new LocalRepositoryFactory(module, storeProvider);
    }

    /**
     * A null interceptor from the module is rejected with this message.
     */
    public static AcceptLanguageInterceptor provideValue(NetworkModule module, LocalizationUtils store) {
        return d.a(module.provideAuthInterceptor(store), "Cannot return null from a non-@Nullable @Provides method");
    }
}
