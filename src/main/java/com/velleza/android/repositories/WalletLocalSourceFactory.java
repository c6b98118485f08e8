package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.persistence.SessionDatabase;

import javax.a.a_2;

/**
 * Builds a WalletLocalSource from providers. Each get() resolves both providers again and returns
 * a new instance.
 */
public final class WalletLocalSourceFactory implements a.a.b_2<WalletLocalSource> {
  private final a_2<SessionDatabase> databaseProvider;

  private final a_2<Gson> gsonProvider;

  public WalletLocalSourceFactory(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WalletLocalSource get() {
    return provideWalletLocalSource(databaseProvider, gsonProvider);
  }

  /**
   * The providers are resolved in constructor order: database, then gson.
   */
  public static WalletLocalSource provideWalletLocalSource(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    return new WalletLocalSource(databaseProvider.get(), gsonProvider.get());
  }

  public static WalletLocalSourceFactory newInstance(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    return new WalletLocalSourceFactory(databaseProvider, gsonProvider);
  }
}
