/*
 * Lets Dagger build CompositeRecipientRepository from a LocalRecipientRepository provider and a
 * RemoteRecipientRepository provider. get and provide both funnel into the static provideInstance,
 * which constructs a new composite each time. create wraps the two providers in a new factory
 * without calling them.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeRecipientRepositoryFactory implements Factory<CompositeRecipientRepository> {
  private final Provider<LocalRecipientRepository> localRepositoryProvider;

  private final Provider<RemoteRecipientRepository> remoteRepositoryProvider;

  public CompositeRecipientRepositoryFactory(Provider<LocalRecipientRepository> localRepositoryProvider,
      Provider<RemoteRecipientRepository> remoteRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public CompositeRecipientRepository get() {
    return provide();
  }

  public CompositeRecipientRepository provide() {
    return provideInstance(localRepositoryProvider, remoteRepositoryProvider);
  }

  public static CompositeRecipientRepository provideInstance(
      Provider<LocalRecipientRepository> localRepositoryProvider,
      Provider<RemoteRecipientRepository> remoteRepositoryProvider) {
    // Both providers are asked for a value on each call. Whether the two repositories are shared
    // or rebuilt depends on the providers passed in.
    return new CompositeRecipientRepository(localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static CompositeRecipientRepositoryFactory create(
      Provider<LocalRecipientRepository> localRepositoryProvider,
      Provider<RemoteRecipientRepository> remoteRepositoryProvider) {
    return new CompositeRecipientRepositoryFactory(localRepositoryProvider, remoteRepositoryProvider);
  }
}
