package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.cache.models.AccountMapper;

import javax.a.a_2;

/**
 * Builds a CachedRepository from providers. Each get() resolves every provider again and returns a
 * new instance.
 */
public final class CachedRepositoryFactory implements a.a.b_2<CachedRepository> {
  private final a_2<RemoteRepository> remoteRepositoryProvider;

  private final a_2<SessionDatabase> databaseProvider;

  private final a_2<RetryFunctionCreator> cachePolicyProvider;

  private final a_2<AccountMapper> accountMapperProvider;

  public CachedRepositoryFactory(
      a_2<RemoteRepository> remoteRepositoryProvider,
      a_2<SessionDatabase> databaseProvider,
      a_2<RetryFunctionCreator> cachePolicyProvider,
      a_2<AccountMapper> accountMapperProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.cachePolicyProvider = cachePolicyProvider;
    this.accountMapperProvider = accountMapperProvider;
  }

  @Override
  public CachedRepository get() {
    return provideCachedRepository(
        remoteRepositoryProvider, databaseProvider, cachePolicyProvider, accountMapperProvider);
  }

  /**
   * The providers are resolved in constructor order: remote repository, database, cache policy,
   * account mapper.
   */
  public static CachedRepository provideCachedRepository(
      a_2<RemoteRepository> remoteRepositoryProvider,
      a_2<SessionDatabase> databaseProvider,
      a_2<RetryFunctionCreator> cachePolicyProvider,
      a_2<AccountMapper> accountMapperProvider) {
    return new CachedRepository(
        remoteRepositoryProvider.get(),
        databaseProvider.get(),
        cachePolicyProvider.get(),
        accountMapperProvider.get());
  }

  /**
   * Wraps the given providers without resolving them.
   */
  public static CachedRepositoryFactory newInstance(
      a_2<RemoteRepository> remoteRepositoryProvider,
      a_2<SessionDatabase> databaseProvider,
      a_2<RetryFunctionCreator> cachePolicyProvider,
      a_2<AccountMapper> accountMapperProvider) {
    return new CachedRepositoryFactory(
        remoteRepositoryProvider, databaseProvider, cachePolicyProvider, accountMapperProvider);
  }
}
