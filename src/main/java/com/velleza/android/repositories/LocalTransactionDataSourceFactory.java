/*
 * Dagger factory that builds a LocalTransactionDataSource from a SessionDatabase provider and a
 * Gson provider.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalTransactionDataSourceFactory implements Factory<LocalTransactionDataSource> {
  private final Provider<SessionDatabase> databaseProvider;

  private final Provider<Gson> gsonProvider;

  public LocalTransactionDataSourceFactory(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalTransactionDataSource get() {
    // A new data source is built on every get(), with both providers resolved at that moment.
    return newInstance(databaseProvider, gsonProvider);
  }

  public static LocalTransactionDataSourceFactory create(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    return new LocalTransactionDataSourceFactory(databaseProvider, gsonProvider);
  }

  public static LocalTransactionDataSource newInstance(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    // Argument order must match the constructor: database first, then Gson.
    return new LocalTransactionDataSource(databaseProvider.get(), gsonProvider.get());
  }
}
