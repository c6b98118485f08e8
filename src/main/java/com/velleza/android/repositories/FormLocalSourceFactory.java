/*
 * Dagger factory for FormLocalSource. `get` resolves the database and Gson providers and
 * constructs a new instance on every call.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.persistence.SessionDatabase;

import javax.inject.Provider;

public final class FormLocalSourceFactory implements dagger.internal.Factory<FormLocalSource> {
  private final Provider<SessionDatabase> databaseProvider;

  private final Provider<Gson> gsonProvider;

  public FormLocalSourceFactory(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FormLocalSource get() {
    // Delegates to the static method so both creation paths share one body.
    return provideFormLocalSource(databaseProvider, gsonProvider);
  }

  public static FormLocalSource provideFormLocalSource(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    // Provider order matches the constructor: the database first, then Gson.
    return new FormLocalSource(databaseProvider.get(), gsonProvider.get());
  }

  public static FormLocalSourceFactory newInstance(
      Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    // Stores the providers only; nothing is resolved until `get`.
    return new FormLocalSourceFactory(databaseProvider, gsonProvider);
  }
}
