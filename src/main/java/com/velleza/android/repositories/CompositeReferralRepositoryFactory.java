/*
 * Lets Dagger build CompositeReferralRepository from a local and a remote referral repository
 * provider. get and provide both go through the static provideInstance, which asks each provider
 * for a value and constructs a new composite per call. create wraps the providers without calling
 * them.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeReferralRepositoryFactory implements Factory<CompositeReferralRepository> {
  private final Provider<LocalReferralRepository> localRepositoryProvider;

  private final Provider<RemoteReferralRepository> remoteRepositoryProvider;

  public CompositeReferralRepositoryFactory(Provider<LocalReferralRepository> localRepositoryProvider,
      Provider<RemoteReferralRepository> remoteRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public CompositeReferralRepository get() {
    return provide();
  }

  public CompositeReferralRepository provide() {
    return provideInstance(localRepositoryProvider, remoteRepositoryProvider);
  }

  public static CompositeReferralRepository provideInstance(
      Provider<LocalReferralRepository> localRepositoryProvider,
      Provider<RemoteReferralRepository> remoteRepositoryProvider) {
    // Local is passed first and remote second, matching the constructor's parameter order.
    return new CompositeReferralRepository(localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static CompositeReferralRepositoryFactory create(
      Provider<LocalReferralRepository> localRepositoryProvider,
      Provider<RemoteReferralRepository> remoteRepositoryProvider) {
    return new CompositeReferralRepositoryFactory(localRepositoryProvider, remoteRepositoryProvider);
  }
}
