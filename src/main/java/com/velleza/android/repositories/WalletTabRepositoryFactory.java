/*
 * Dagger factory for WalletTabRepository, wired with providers for the account API, the database
 * onboarding repository and the API onboarding repository.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.common.repository.AccountApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletTabRepositoryFactory implements Factory<WalletTabRepository> {
  private final Provider<AccountApi> dataSourceProvider;
  private final Provider<DbOnboardingStatusRepository> dbOnboardingProvider;
  private final Provider<ApiOnboardingStatusRepository> apiOnboardingProvider;

  public WalletTabRepositoryFactory(
      Provider<AccountApi> dataSourceProvider,
      Provider<DbOnboardingStatusRepository> dbOnboardingProvider, 
      Provider<ApiOnboardingStatusRepository> apiOnboardingProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dbOnboardingProvider = dbOnboardingProvider;
    this.apiOnboardingProvider = apiOnboardingProvider;
  }

  @Override
  public WalletTabRepository get() {
    // Resolves all three providers on each call and builds a new repository, so whether the inner
    // repositories are shared depends on those providers.
    return new WalletTabRepository(dataSourceProvider.get(), dbOnboardingProvider.get(), apiOnboardingProvider.get());
  }

  public static WalletTabRepository provideInstance(
      Provider<AccountApi> dataSourceProvider,
      Provider<DbOnboardingStatusRepository> dbOnboardingProvider, 
      Provider<ApiOnboardingStatusRepository> apiOnboardingProvider) {
    return new WalletTabRepository(dataSourceProvider.get(), dbOnboardingProvider.get(), apiOnboardingProvider.get());
  }

  /**
   * Keeps the three providers as given without resolving them; get() does that work later.
   */
  public static WalletTabRepositoryFactory create(
      Provider<AccountApi> dataSourceProvider,
      Provider<DbOnboardingStatusRepository> dbOnboardingProvider, 
      Provider<ApiOnboardingStatusRepository> apiOnboardingProvider) {
    return new WalletTabRepositoryFactory(dataSourceProvider, dbOnboardingProvider, apiOnboardingProvider);
  }
}
