package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.persistence.SessionDatabase;

import a.a.b_2;
import javax.a.a_2;

public final class LocalTransactionDataSourceFactory implements b_2<LocalTransactionDataSource> {
  private final a_2<SessionDatabase> databaseProvider;

  private final a_2<Gson> gsonProvider;

  public LocalTransactionDataSourceFactory(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalTransactionDataSource get() {
    return newInstance(databaseProvider, gsonProvider);
  }

  public static LocalTransactionDataSourceFactory create(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    return new LocalTransactionDataSourceFactory(databaseProvider, gsonProvider);
  }

  public static LocalTransactionDataSource newInstance(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    // Builds a new data source from the current database and Gson instances.
    return new LocalTransactionDataSource(databaseProvider.get(), gsonProvider.get());
  }
}
