/*
 * Dagger factory that builds a CachedRepository from four providers. `get` delegates to the static
 * `provideCachedRepository`, which calls each provider's `get` once and passes the results to the
 * constructor in the same order. `newInstance` only wraps the providers. The factory keeps no
 * instance of its own, so each `get` call constructs a new CachedRepository, and any scoping is
 * left to whatever wraps this factory.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.cache.models.AccountMapper;

import javax.inject.Provider;

public final class CachedRepositoryFactory implements dagger.internal.Factory<CachedRepository> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<SessionDatabase> databaseProvider;

  private final Provider<RetryFunctionCreator> cachePolicyProvider;

  private final Provider<AccountMapper> accountMapperProvider;

  public CachedRepositoryFactory(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<SessionDatabase> databaseProvider,
      Provider<RetryFunctionCreator> cachePolicyProvider,
      Provider<AccountMapper> accountMapperProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.cachePolicyProvider = cachePolicyProvider;
    this.accountMapperProvider = accountMapperProvider;
  }

  @Override
  public CachedRepository get() {
    // The argument order must match `provideCachedRepository`. All four providers have different
    // types, so a swap would not compile.
    return provideCachedRepository(
        remoteRepositoryProvider, databaseProvider, cachePolicyProvider, accountMapperProvider);
  }

  public static CachedRepository provideCachedRepository(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<SessionDatabase> databaseProvider,
      Provider<RetryFunctionCreator> cachePolicyProvider,
      Provider<AccountMapper> accountMapperProvider) {
    // Providers are resolved in declaration order: remote repository, database, retry creator,
    // then mapper.
    return new CachedRepository(
        remoteRepositoryProvider.get(),
        databaseProvider.get(),
        cachePolicyProvider.get(),
        accountMapperProvider.get());
  }

  public static CachedRepositoryFactory newInstance(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<SessionDatabase> databaseProvider,
      Provider<RetryFunctionCreator> cachePolicyProvider,
      Provider<AccountMapper> accountMapperProvider) {
    return new CachedRepositoryFactory(
        remoteRepositoryProvider, databaseProvider, cachePolicyProvider, accountMapperProvider);
  }
}
