package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.persistence.SessionDatabase;

import javax.a.a_2;

/**
 * Builds a FormLocalSource from providers. Each get() resolves both providers again and returns a
 * new instance.
 */
public final class FormLocalSourceFactory implements a.a.b_2<FormLocalSource> {
  private final a_2<SessionDatabase> databaseProvider;

  private final a_2<Gson> gsonProvider;

  public FormLocalSourceFactory(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FormLocalSource get() {
    return provideFormLocalSource(databaseProvider, gsonProvider);
  }

  /**
   * The providers are resolved in constructor order: database, then gson.
   */
  public static FormLocalSource provideFormLocalSource(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    return new FormLocalSource(databaseProvider.get(), gsonProvider.get());
  }

  public static FormLocalSourceFactory newInstance(
      a_2<SessionDatabase> databaseProvider, a_2<Gson> gsonProvider) {
    return new FormLocalSourceFactory(databaseProvider, gsonProvider);
  }
}
