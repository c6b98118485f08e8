/*
 * Lets Dagger build LocalReferralRepository. get and provide both go to the static
 * provideInstance, which asks the provider for a SessionDatabase and constructs a new repository
 * per call. create wraps a provider in a new factory without calling it.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalReferralRepositoryFactory implements Factory<LocalReferralRepository> {
  private final Provider<SessionDatabase> sessionDatabaseProvider;

  public LocalReferralRepositoryFactory(Provider<SessionDatabase> sessionDatabaseProvider) {
    this.sessionDatabaseProvider = sessionDatabaseProvider;
  }

  @Override
  public LocalReferralRepository get() {
    return provide();
  }

  public LocalReferralRepository provide() {
    return provideInstance(sessionDatabaseProvider);
  }

  public static LocalReferralRepository provideInstance(Provider<SessionDatabase> sessionDatabaseProvider) {
    return new LocalReferralRepository(sessionDatabaseProvider.get());
  }

  public static LocalReferralRepositoryFactory create(Provider<SessionDatabase> sessionDatabaseProvider) {
    return new LocalReferralRepositoryFactory(sessionDatabaseProvider);
  }
}
