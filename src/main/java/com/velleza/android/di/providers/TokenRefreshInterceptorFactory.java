/*
 * Assembles a TokenRefreshInterceptor for the network layer from a Logger and a
 * UserSecurityRepository, both handed to NetworkModule.provideTokenRefreshInterceptor. A request
 * passes through get(), provide(), provideFromProviders() and provideValue() in that order. Each
 * step turns the stored providers into concrete arguments one step closer to the module call. The
 * fields are final, so one factory always targets the same module and providers. create() and the
 * constructor build equivalent factories.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.api.TokenRefreshInterceptor;

/**
 * Supplies the TokenRefreshInterceptor, which provideTokenRefreshInterceptor builds from a Logger and the
 * UserSecurityRepository.
 */
public final class TokenRefreshInterceptorFactory implements Factory<TokenRefreshInterceptor> {
    private final NetworkModule module;

    /**
     * Supplies the Logger, which is passed as the first argument to the module.
     */
    private final javax.inject.Provider<Logger> configProvider;

    /**
     * Supplies the UserSecurityRepository, which is passed as the second argument to the module.
     */
    private final javax.inject.Provider<UserSecurityRepository> storeProvider;

    @Override
    public TokenRefreshInterceptor get() {
        return provide();
    }

    /**
     * The config and store parameters are stored as configProvider and storeProvider without being
     * called, so nothing is resolved until get().
     */
    public TokenRefreshInterceptorFactory(NetworkModule module, javax.inject.Provider<Logger> config,
                              javax.inject.Provider<UserSecurityRepository> store) {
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
                                                               javax.inject.Provider<Logger> config, javax.inject.Provider<UserSecurityRepository> store) {
        return provideValue(module, config.get(), store.get());
    }

    /**
     * Takes the same arguments in the same order as the constructor: the module, then the Logger
     * provider, then the repository provider.
     */
    public static TokenRefreshInterceptorFactory create(NetworkModule module,
                                            javax.inject.Provider<Logger> configProvider, javax.inject.Provider<UserSecurityRepository> storeProvider) {
        return new TokenRefreshInterceptorFactory(module, configProvider, storeProvider);
    }

    /**
     * The parameters go Logger first, then repository, matching provideTokenRefreshInterceptor.
     */
    public static TokenRefreshInterceptor provideValue(NetworkModule module, Logger config,
                                                       UserSecurityRepository store) {
        // A null interceptor from the module fails with this message.
        return Preconditions.checkNotNull(module.provideTokenRefreshInterceptor(config, store),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
