package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi2;

import javax.inject.Provider;

/**
 * Builds a RemoteFieldsRepository from a provider. Each get() makes a new instance.
 */
public final class RemoteFieldsRepositoryFactory implements dagger.internal.Factory<RemoteFieldsRepository> {
  private final Provider<VelleZaApi2> apiProvider;

  public RemoteFieldsRepositoryFactory(Provider<VelleZaApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteFieldsRepository get() {
    return provideRemoteFieldsRepository(apiProvider);
  }

  public static RemoteFieldsRepository provideRemoteFieldsRepository(
      Provider<VelleZaApi2> apiProvider) {
    return new RemoteFieldsRepository(apiProvider.get());
  }

  public static RemoteFieldsRepositoryFactory newInstance(Provider<VelleZaApi2> apiProvider) {
    return new RemoteFieldsRepositoryFactory(apiProvider);
  }
}
