/*
 * Makes a ContentLanguageInterceptor from LocalizationUtils by calling
 * NetworkModule.provideContentLanguageInterceptor. get() forwards to provide(), which passes the
 * stored module and LocalizationUtils provider to provideFromProvider. That resolves the utilities
 * and hands them to provideValue for the module call and the null check. No interceptor is kept,
 * so every get() asks the module again.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.api.ContentLanguageInterceptor;

/**
 * Supplies the ContentLanguageInterceptor, which provideContentLanguageInterceptor builds from
 * LocalizationUtils.
 */
public final class ContentLanguageInterceptorFactory implements Factory<ContentLanguageInterceptor> {
    private final NetworkModule module;

    /**
     * Provider of the LocalizationUtils argument; set once in the constructor.
     */
    private final javax.inject.Provider<LocalizationUtils> storeProvider;

    @Override
    public ContentLanguageInterceptor get() {
        return provide();
    }

    public ContentLanguageInterceptorFactory(NetworkModule module, javax.inject.Provider<LocalizationUtils> store) {
        this.module = module;
        this.storeProvider = store;
    }

    public ContentLanguageInterceptor provide() {
        return provideFromProvider(module, storeProvider);
    }

    /**
     * LocalizationUtils is fetched from its provider every time this runs.
     */
    public static ContentLanguageInterceptor provideFromProvider(NetworkModule module, javax.inject.Provider<LocalizationUtils> store) {
        return provideValue(module, store.get());
    }

    /**
     * Static counterpart of the constructor; the provider is stored here, not resolved.
     */
    public static ContentLanguageInterceptorFactory create(NetworkModule module, javax.inject.Provider<LocalizationUtils> storeProvider) {
        return new ContentLanguageInterceptorFactory(module, storeProvider);
    }

    /**
     * A null result from the module is rejected with this message instead of being returned.
     */
    public static ContentLanguageInterceptor provideValue(NetworkModule module, LocalizationUtils store) {
        return Preconditions.checkNotNull(module.provideContentLanguageInterceptor(store), "Cannot return null from a non-@Nullable @Provides method");
    }
}
