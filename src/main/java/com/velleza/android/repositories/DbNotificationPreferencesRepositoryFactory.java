/*
 * Dagger factory for DbNotificationPreferencesRepository. get() and provideInstance() each build a
 * new repository around the SessionDatabase the provider supplies at that moment, and create()
 * only stores the provider.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DbNotificationPreferencesRepositoryFactory implements Factory<DbNotificationPreferencesRepository> {
  private final Provider<SessionDatabase> providerProvider;

  public DbNotificationPreferencesRepositoryFactory(Provider<SessionDatabase> provider) {
    this.providerProvider = provider;
  }

  @Override
  public DbNotificationPreferencesRepository get() {
    return new DbNotificationPreferencesRepository(providerProvider.get());
  }

  public static DbNotificationPreferencesRepository provideInstance(Provider<SessionDatabase> provider) {
    return new DbNotificationPreferencesRepository(provider.get());
  }

  public static DbNotificationPreferencesRepositoryFactory create(Provider<SessionDatabase> provider) {
    return new DbNotificationPreferencesRepositoryFactory(provider);
  }
}
