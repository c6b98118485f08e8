package com.velleza.android.di.providers;

import a.a.b_2;
import a.a.d;

import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.api.TokenRefreshInterceptor;

/**
 * Supplies the TokenRefreshInterceptor, which provideErrorHandler builds from a Logger and the
 * UserSecurityRepository.
 */
public final class LocalSourceFactory implements b_2<TokenRefreshInterceptor> {
    private final NetworkModule module;

    private final javax.a.a_2<Logger> configProvider;

    private final javax.a.a_2<UserSecurityRepository> storeProvider;

    @Override
    public TokenRefreshInterceptor get() {
        return provide();
    }

    public LocalSourceFactory(NetworkModule module, javax.a.a_2<Logger> config,
                              javax.a.a_2<UserSecurityRepository> store) {
        this.module = module;
        this.configProvider = config;
        this.storeProvider = store;
    }

    public TokenRefreshInterceptor provide() {
        return provideFromProviders(module, configProvider, storeProvider);
    }

    /**
     * The Logger is resolved before the repository, and both are resolved on every call.
     */
    public static TokenRefreshInterceptor provideFromProviders(NetworkModule module,
                                                               javax.a.a_2<Logger> config, javax.a.a_2<UserSecurityRepository> store) {
        return provideValue(module, config.get(), store.get());
    }

    public static LocalSourceFactory create(NetworkModule module,
                                            javax.a.a_2<Logger> configProvider, javax.a.a_2<UserSecurityRepository> storeProvider) {
        return new LocalSourceFactory(module, configProvider, storeProvider);
    }

    /**
     * The parameters go Logger first, then repository, matching provideErrorHandler.
     */
    public static TokenRefreshInterceptor provideValue(NetworkModule module, Logger config,
                                                       UserSecurityRepository store) {
        // A null interceptor from the module fails with this message.
        return d.a(module.provideErrorHandler(config, store),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
