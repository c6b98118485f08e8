/*
 * Dagger factory for CombinedNotificationPreferencesRepository, wired with one provider for the
 * database-backed repository and one for the API-backed repository.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CombinedNotificationPreferencesRepositoryFactory implements Factory<CombinedNotificationPreferencesRepository> {
  private final Provider<DbNotificationPreferencesRepository> dbPreferencesRepositoryProvider;
  private final Provider<ApiNotificationPreferencesRepository> apiPreferencesRepositoryProvider;

  public CombinedNotificationPreferencesRepositoryFactory(
      Provider<DbNotificationPreferencesRepository> dbPreferencesRepositoryProvider, 
      Provider<ApiNotificationPreferencesRepository> apiPreferencesRepositoryProvider) {
    this.dbPreferencesRepositoryProvider = dbPreferencesRepositoryProvider;
    this.apiPreferencesRepositoryProvider = apiPreferencesRepositoryProvider;
  }

  @Override
  public CombinedNotificationPreferencesRepository get() {
    // Each call resolves both providers and builds a new combined repository. Whether the two
    // inner repositories are shared or new each time depends on what those providers return.
    return new CombinedNotificationPreferencesRepository(dbPreferencesRepositoryProvider.get(), apiPreferencesRepositoryProvider.get());
  }

  public static CombinedNotificationPreferencesRepository provideInstance(
      Provider<DbNotificationPreferencesRepository> dbPreferencesRepositoryProvider, 
      Provider<ApiNotificationPreferencesRepository> apiPreferencesRepositoryProvider) {
    return new CombinedNotificationPreferencesRepository(dbPreferencesRepositoryProvider.get(), apiPreferencesRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving them, so building the factory has no side effects and
   * the work is left to get().
   */
  public static CombinedNotificationPreferencesRepositoryFactory create(
      Provider<DbNotificationPreferencesRepository> dbPreferencesRepositoryProvider, 
      Provider<ApiNotificationPreferencesRepository> apiPreferencesRepositoryProvider) {
    return new CombinedNotificationPreferencesRepositoryFactory(dbPreferencesRepositoryProvider, apiPreferencesRepositoryProvider);
  }
}
