/*
 * Lets Dagger build CoreCacheRepository. get and provide both go to the static provideInstance,
 * which asks the provider for a CoreDatabase and constructs a new repository each call. create
 * wraps a provider in a new factory without calling it.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.CoreDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreCacheRepositoryFactory implements Factory<CoreCacheRepository> {
  private final Provider<CoreDatabase> coreDatabaseProvider;

  public CoreCacheRepositoryFactory(Provider<CoreDatabase> coreDatabaseProvider) {
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public CoreCacheRepository get() {
    return provide();
  }

  public CoreCacheRepository provide() {
    return provideInstance(coreDatabaseProvider);
  }

  public static CoreCacheRepository provideInstance(Provider<CoreDatabase> coreDatabaseProvider) {
    return new CoreCacheRepository(coreDatabaseProvider.get());
  }

  public static CoreCacheRepositoryFactory create(Provider<CoreDatabase> coreDatabaseProvider) {
    return new CoreCacheRepositoryFactory(coreDatabaseProvider);
  }
}
