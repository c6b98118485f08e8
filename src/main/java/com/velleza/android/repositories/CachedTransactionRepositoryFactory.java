/*
 * Dagger factory that builds a CachedTransactionRepository from providers of its two data sources.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CachedTransactionRepositoryFactory implements Factory<CachedTransactionRepository> {
  private final Provider<LocalTransactionDataSource> localProvider;

  private final Provider<RemoteTransactionRepository> remoteProvider;

  public CachedTransactionRepositoryFactory(
      Provider<LocalTransactionDataSource> localProvider, Provider<RemoteTransactionRepository> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CachedTransactionRepository get() {
    // Each get() resolves both providers again and builds a new repository; this factory holds no
    // instance itself.
    return newInstance(localProvider, remoteProvider);
  }

  public static CachedTransactionRepositoryFactory create(
      Provider<LocalTransactionDataSource> localProvider,
      Provider<RemoteTransactionRepository> remoteProvider) {
    return new CachedTransactionRepositoryFactory(localProvider, remoteProvider);
  }

  public static CachedTransactionRepository newInstance(
      Provider<LocalTransactionDataSource> localProvider,
      Provider<RemoteTransactionRepository> remoteProvider) {
    // The providers are resolved in argument order, local before remote, once per repository
    // built.
    return new CachedTransactionRepository(localProvider.get(), remoteProvider.get());
  }
}
