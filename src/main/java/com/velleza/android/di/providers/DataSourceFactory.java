package com.velleza.android.di.providers;

import a.a.b_2;
import a.a.d;

import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.api.ContentLanguageInterceptor;

/**
 * Supplies the ContentLanguageInterceptor, which provideRefreshInterceptor builds from
 * LocalizationUtils.
 */
public final class DataSourceFactory implements b_2<ContentLanguageInterceptor> {
    private final NetworkModule module;

    private final javax.a.a_2<LocalizationUtils> storeProvider;

    @Override
    public ContentLanguageInterceptor get() {
        return provide();
    }

    public DataSourceFactory(NetworkModule module, javax.a.a_2<LocalizationUtils> store) {
        this.module = module;
        this.storeProvider = store;
    }

    public ContentLanguageInterceptor provide() {
        return provideFromProvider(module, storeProvider);
    }

    /**
     * LocalizationUtils is fetched from its provider every time this runs.
     */
    public static ContentLanguageInterceptor provideFromProvider(NetworkModule module, javax.a.a_2<LocalizationUtils> store) {
        return provideValue(module, store.get());
    }

    public static DataSourceFactory create(NetworkModule module, javax.a.a_2<LocalizationUtils> storeProvider) {
        return new DataSourceFactory(module, storeProvider);
    }

    /**
     * A null result from the module is rejected with this message instead of being returned.
     */
    public static ContentLanguageInterceptor provideValue(NetworkModule module, LocalizationUtils store) {
        return d.a(module.provideRefreshInterceptor(store), "Cannot return null from a non-@Nullable @Provides method");
    }
}
