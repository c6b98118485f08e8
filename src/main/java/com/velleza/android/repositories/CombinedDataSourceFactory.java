/*
 * Dagger factory for CombinedDataSource. Each `get` resolves the wallet cache and remote source
 * providers and constructs a new instance, while `newInstance` only stores the providers.
 */
package com.velleza.android.repositories;

import javax.inject.Provider;

public final class CombinedDataSourceFactory implements dagger.internal.Factory<CombinedDataSource> {
  private final Provider<WalletLocalSource> walletCacheProvider;

  private final Provider<RemoteDataSource> remoteSourceProvider;

  public CombinedDataSourceFactory(
      Provider<WalletLocalSource> walletCacheProvider, Provider<RemoteDataSource> remoteSourceProvider) {
    this.walletCacheProvider = walletCacheProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public CombinedDataSource get() {
    return provideCombinedDataSource(walletCacheProvider, remoteSourceProvider);
  }

  public static CombinedDataSource provideCombinedDataSource(
      Provider<WalletLocalSource> walletCacheProvider, Provider<RemoteDataSource> remoteSourceProvider) {
    // Provider order matches the constructor: the local wallet cache first, then the remote
    // source.
    return new CombinedDataSource(walletCacheProvider.get(), remoteSourceProvider.get());
  }

  public static CombinedDataSourceFactory newInstance(
      Provider<WalletLocalSource> walletCacheProvider, Provider<RemoteDataSource> remoteSourceProvider) {
    // No provider is resolved here; that waits for `get`.
    return new CombinedDataSourceFactory(walletCacheProvider, remoteSourceProvider);
  }
}
