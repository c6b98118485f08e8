/*
 * Dagger factory that builds ApiNotificationPreferencesRepository from a VelleZaApi provider.
 * get() and provideInstance() each construct a new repository, pulling the API from the provider
 * at that moment.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiNotificationPreferencesRepositoryFactory implements Factory<ApiNotificationPreferencesRepository> {
  private final Provider<VelleZaApi> providerProvider;

  public ApiNotificationPreferencesRepositoryFactory(Provider<VelleZaApi> provider) {
    this.providerProvider = provider;
  }

  @Override
  public ApiNotificationPreferencesRepository get() {
    return new ApiNotificationPreferencesRepository(providerProvider.get());
  }

  public static ApiNotificationPreferencesRepository provideInstance(Provider<VelleZaApi> provider) {
    return new ApiNotificationPreferencesRepository(provider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() is called.
   */
  public static ApiNotificationPreferencesRepositoryFactory create(Provider<VelleZaApi> provider) {
    return new ApiNotificationPreferencesRepositoryFactory(provider);
  }
}
