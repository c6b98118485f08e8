package com.velleza.android.repositories;

import a.a.b_2;
import javax.a.a_2;

/**
 * Injection factory building the cached repository from a local and a remote provider, fresh per
 * get.
 */
public final class CachedTransactionRepositoryFactory implements b_2<CachedTransactionRepository> {
  private final a_2<LocalTransactionDataSource> localProvider;

  private final a_2<RemoteTransactionRepository> remoteProvider;

  public CachedTransactionRepositoryFactory(
      a_2<LocalTransactionDataSource> localProvider, a_2<RemoteTransactionRepository> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CachedTransactionRepository get() {
    return newInstance(localProvider, remoteProvider);
  }

  public static CachedTransactionRepositoryFactory create(
      a_2<LocalTransactionDataSource> localProvider,
      a_2<RemoteTransactionRepository> remoteProvider) {
    return new CachedTransactionRepositoryFactory(localProvider, remoteProvider);
  }

  public static CachedTransactionRepository newInstance(
      a_2<LocalTransactionDataSource> localProvider,
      a_2<RemoteTransactionRepository> remoteProvider) {
    return new CachedTransactionRepository(localProvider.get(), remoteProvider.get());
  }
}
