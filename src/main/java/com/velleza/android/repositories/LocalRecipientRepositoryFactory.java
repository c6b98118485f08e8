/*
 * Lets Dagger build LocalRecipientRepository. get and provide both go to the static
 * provideInstance, which asks the provider for a SessionDatabase and constructs a new repository
 * on each call. create wraps a provider in a new factory without calling it yet.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRecipientRepositoryFactory implements Factory<LocalRecipientRepository> {
  private final Provider<SessionDatabase> sessionDatabaseProvider;

  public LocalRecipientRepositoryFactory(Provider<SessionDatabase> sessionDatabaseProvider) {
    this.sessionDatabaseProvider = sessionDatabaseProvider;
  }

  @Override
  public LocalRecipientRepository get() {
    return provide();
  }

  public LocalRecipientRepository provide() {
    return provideInstance(sessionDatabaseProvider);
  }

  public static LocalRecipientRepository provideInstance(
      Provider<SessionDatabase> sessionDatabaseProvider) {
    return new LocalRecipientRepository(sessionDatabaseProvider.get());
  }

  public static LocalRecipientRepositoryFactory create(Provider<SessionDatabase> sessionDatabaseProvider) {
    return new LocalRecipientRepositoryFactory(sessionDatabaseProvider);
  }
}
