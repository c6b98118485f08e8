/*
 * Dagger factory for DbOnboardingStatusRepository, holding one provider for the SessionDatabase
 * and one for the Gson instance that serialises the status.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DbOnboardingStatusRepositoryFactory implements Factory<DbOnboardingStatusRepository> {
  private final Provider<SessionDatabase> databaseProvider;
  private final Provider<Gson> gsonProvider;

  public DbOnboardingStatusRepositoryFactory(Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbOnboardingStatusRepository get() {
    // Both providers are resolved on every call, and each call yields a new repository.
    return new DbOnboardingStatusRepository(databaseProvider.get(), gsonProvider.get());
  }

  public static DbOnboardingStatusRepository provideInstance(Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    return new DbOnboardingStatusRepository(databaseProvider.get(), gsonProvider.get());
  }

  /**
   * Keeps the providers only; nothing is resolved until get().
   */
  public static DbOnboardingStatusRepositoryFactory create(Provider<SessionDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    return new DbOnboardingStatusRepositoryFactory(databaseProvider, gsonProvider);
  }
}
