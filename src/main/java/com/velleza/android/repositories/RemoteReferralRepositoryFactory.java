/*
 * Lets Dagger build RemoteReferralRepository. get and provide both go to the static
 * provideInstance, which asks the provider for a VelleZaApi and constructs a new repository per
 * call. create wraps a provider in a new factory without calling it.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteReferralRepositoryFactory implements Factory<RemoteReferralRepository> {
  private final Provider<VelleZaApi> apiServiceProvider;

  public RemoteReferralRepositoryFactory(Provider<VelleZaApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteReferralRepository get() {
    return provide();
  }

  public RemoteReferralRepository provide() {
    return provideInstance(apiServiceProvider);
  }

  public static RemoteReferralRepository provideInstance(Provider<VelleZaApi> apiServiceProvider) {
    return new RemoteReferralRepository(apiServiceProvider.get());
  }

  public static RemoteReferralRepositoryFactory create(Provider<VelleZaApi> apiServiceProvider) {
    return new RemoteReferralRepositoryFactory(apiServiceProvider);
  }
}
