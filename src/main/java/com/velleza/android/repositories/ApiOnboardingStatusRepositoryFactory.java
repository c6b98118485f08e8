/*
 * Dagger factory for ApiOnboardingStatusRepository. Each get() or provideInstance() call builds a
 * new repository around the VelleZaAccountApi the provider returns at that moment, while create()
 * only wraps the provider.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiOnboardingStatusRepositoryFactory implements Factory<ApiOnboardingStatusRepository> {
  private final Provider<VelleZaAccountApi> providerProvider;

  public ApiOnboardingStatusRepositoryFactory(Provider<VelleZaAccountApi> provider) {
    this.providerProvider = provider;
  }

  @Override
  public ApiOnboardingStatusRepository get() {
    return new ApiOnboardingStatusRepository(providerProvider.get());
  }

  public static ApiOnboardingStatusRepository provideInstance(Provider<VelleZaAccountApi> provider) {
    return new ApiOnboardingStatusRepository(provider.get());
  }

  public static ApiOnboardingStatusRepositoryFactory create(Provider<VelleZaAccountApi> provider) {
    return new ApiOnboardingStatusRepositoryFactory(provider);
  }
}
