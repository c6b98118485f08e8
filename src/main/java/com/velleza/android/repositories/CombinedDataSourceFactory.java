package com.velleza.android.repositories;

import javax.a.a_2;

/**
 * Builds a CombinedDataSource from providers. Each get() resolves both providers again and returns
 * a new instance.
 */
public final class CombinedDataSourceFactory implements a.a.b_2<CombinedDataSource> {
  private final a_2<WalletLocalSource> walletCacheProvider;

  private final a_2<RemoteDataSource> remoteSourceProvider;

  public CombinedDataSourceFactory(
      a_2<WalletLocalSource> walletCacheProvider, a_2<RemoteDataSource> remoteSourceProvider) {
    this.walletCacheProvider = walletCacheProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public CombinedDataSource get() {
    return provideCombinedDataSource(walletCacheProvider, remoteSourceProvider);
  }

  /**
   * The providers are resolved in constructor order: wallet cache, then remote source.
   */
  public static CombinedDataSource provideCombinedDataSource(
      a_2<WalletLocalSource> walletCacheProvider, a_2<RemoteDataSource> remoteSourceProvider) {
    return new CombinedDataSource(walletCacheProvider.get(), remoteSourceProvider.get());
  }

  public static CombinedDataSourceFactory newInstance(
      a_2<WalletLocalSource> walletCacheProvider, a_2<RemoteDataSource> remoteSourceProvider) {
    return new CombinedDataSourceFactory(walletCacheProvider, remoteSourceProvider);
  }
}
