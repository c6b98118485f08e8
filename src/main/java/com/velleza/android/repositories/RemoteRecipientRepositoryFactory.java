/*
 * Lets Dagger build RemoteRecipientRepository. get and provide both go to the static
 * provideInstance, which asks the provider for a VelleZaApi and constructs a new repository on
 * every call. create wraps a provider in a new factory without calling it.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRecipientRepositoryFactory implements Factory<RemoteRecipientRepository> {
  private final Provider<VelleZaApi> apiServiceProvider;

  public RemoteRecipientRepositoryFactory(Provider<VelleZaApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteRecipientRepository get() {
    return provide();
  }

  public RemoteRecipientRepository provide() {
    return provideInstance(apiServiceProvider);
  }

  public static RemoteRecipientRepository provideInstance(Provider<VelleZaApi> apiServiceProvider) {
    return new RemoteRecipientRepository(apiServiceProvider.get());
  }

  public static RemoteRecipientRepositoryFactory create(Provider<VelleZaApi> apiServiceProvider) {
    return new RemoteRecipientRepositoryFactory(apiServiceProvider);
  }
}
