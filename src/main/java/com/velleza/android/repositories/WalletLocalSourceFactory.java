/*
 * Dagger factory for WalletLocalSource. `get` resolves the database and Gson providers and
 * constructs a new instance on every call.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.persistence.SessionDatabase;

import javax.inject.Provider;

public final class WalletLocalSourceFactory implements dagger.internal.Factory<WalletLocalSource> {
  private final Provider<SessionDatabase> databaseProvider;

  private final Provider<Gson> gsonProvider;

  public WalletLocalSourceFactory(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WalletLocalSource get() {
    // Delegates to the static method so both creation paths share one body.
    return provideWalletLocalSource(databaseProvider, gsonProvider);
  }

  public static WalletLocalSource provideWalletLocalSource(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    // Provider order matches the constructor: the database first, then Gson.
    return new WalletLocalSource(databaseProvider.get(), gsonProvider.get());
  }

  public static WalletLocalSourceFactory newInstance(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    // Keeps the providers only; nothing is resolved until `get`.
    return new WalletLocalSourceFactory(databaseProvider, gsonProvider);
  }
}
