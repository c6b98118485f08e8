/*
 * Assembles the AuthHeaderProvider from an OAuthCredentialsRepository, a UserSecurityRepository
 * and a DbFeatureRepository. get() calls provide(), which passes the module and the three stored
 * providers to provideFromProviders. That method resolves each repository and hands all three to
 * provideValue, which calls provideAuthHeaderProvider and rejects a null result. Nothing is
 * cached, so each get() makes one call on each provider and one on the module.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.repository.AuthHeaderProvider;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.repositories.DbFeatureRepository;

/**
 * Supplies the AuthHeaderProvider from three repositories, which the module combines in
 * provideAuthHeaderProvider.
 */
public final class AuthHeaderProviderFactory implements Factory<AuthHeaderProvider> {
    /**
     * Holds provideAuthHeaderProvider, which decides how the three repositories are combined.
     */
    private final NetworkModule module;

    /**
     * Supplies the OAuthCredentialsRepository, the first repository argument.
     */
    private final javax.inject.Provider<OAuthCredentialsRepository> sourceProvider;

    /**
     * Supplies the UserSecurityRepository, the second repository argument.
     */
    private final javax.inject.Provider<UserSecurityRepository> storeProvider;

    /**
     * Supplies the DbFeatureRepository, the last repository argument.
     */
    private final javax.inject.Provider<DbFeatureRepository> cacheProvider;

    @Override
    public AuthHeaderProvider get() {
        return provide();
    }

    public AuthHeaderProviderFactory(NetworkModule module, javax.inject.Provider<OAuthCredentialsRepository> source,
                          javax.inject.Provider<UserSecurityRepository> store, javax.inject.Provider<DbFeatureRepository> cache) {
        this.module = module;
        this.sourceProvider = source;
        this.storeProvider = store;
        this.cacheProvider = cache;
    }

    /**
     * Each call repeats the full resolution, so two calls can return distinct AuthHeaderProvider
     * objects unless the module or the providers reuse one.
     */
    public AuthHeaderProvider provide() {
        return provideFromProviders(module, sourceProvider, storeProvider, cacheProvider);
    }

    public static AuthHeaderProvider provideFromProviders(NetworkModule module,
                                                          javax.inject.Provider<OAuthCredentialsRepository> source, javax.inject.Provider<UserSecurityRepository> store,
                                                          javax.inject.Provider<DbFeatureRepository> cache) {
        // The three repositories are resolved in source, store, cache order on every call. If one
        // of them fails, the module is never reached.
        return provideValue(module, source.get(), store.get(), cache.get());
    }

    /**
     * Static entry point that returns a new factory each time and takes the providers in the same
     * order as the constructor.
     */
    public static AuthHeaderProviderFactory create(NetworkModule module, javax.inject.Provider<OAuthCredentialsRepository> sourceProvider,
                                        javax.inject.Provider<UserSecurityRepository> storeProvider, javax.inject.Provider<DbFeatureRepository> cacheProvider) {
        return new AuthHeaderProviderFactory(module, sourceProvider, storeProvider, cacheProvider);
    }

    /**
     * The parameter order must match provideAuthHeaderProvider: OAuth credentials, then user security,
     * then feature repository. Swapping two of them of the same kind would still compile only if
     * their types matched, and here they don't.
     */
    public static AuthHeaderProvider provideValue(NetworkModule module, OAuthCredentialsRepository source,
                                                  UserSecurityRepository store, DbFeatureRepository cache) {
        // A null session manager is rejected here with this message.
        return Preconditions.checkNotNull(module.provideAuthHeaderProvider(source, store, cache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
