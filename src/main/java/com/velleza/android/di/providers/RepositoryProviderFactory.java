package com.velleza.android.di.providers;

import a.a.b_2;
import a.a.d;

import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.repositories.AuthRepository;

/**
 * Supplies a TokenApi built by the module from an AuthRepository. No constructor sets module or
 * repositoryProvider, so both stay null unless assigned elsewhere.
 */
public final class RepositoryProviderFactory implements b_2<TokenApi> {
    private AppModule module;

    private javax.a.a_2<AuthRepository> repositoryProvider;

    @Override
    public TokenApi get() {
        return provide();
    }

    public TokenApi provide() {
        return provideFromProvider(module, repositoryProvider);
    }

    /**
     * The repository is fetched from its provider on every call, so nothing here caches the
     * result.
     */
    public static TokenApi provideFromProvider(AppModule module, javax.a.a_2<AuthRepository> repository) {
        return provideValue(module, repository.get());
    }

    public static TokenApi provideValue(AppModule module, AuthRepository repository) {
        // A null result from the module is rejected with this message instead of being returned.
        return d.a(module.provideTokenApi(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
