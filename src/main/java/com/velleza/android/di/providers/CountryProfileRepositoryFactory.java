/*
 * Resolves CountryProfileRepository by taking a CachedCountryRepository from the stored provider
 * and passing it to AppModule.provideCountryProfileRepository. get() calls provideInstance, which
 * runs the static provideFromProvider. That in turn calls provideFromDependency for the module
 * call and the null check.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.CachedCountryRepository;
import com.velleza.android.repositories.CountryProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies CountryProfileRepository from a CachedCountryRepository.
 */
public final class CountryProfileRepositoryFactory implements Factory<CountryProfileRepository> {
  private AppModule module;

  /**
   * Source of the CachedCountryRepository argument; it is read once per get(), so its scope
   * decides which repository the module receives.
   */
  private Provider<CachedCountryRepository> provider;

  public CountryProfileRepositoryFactory(
      AppModule module, Provider<CachedCountryRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CountryProfileRepository get() {
    // The value is resolved on every call, and any sharing is left to the provider and module.
    return provideInstance();
  }

  public CountryProfileRepository provideInstance() {
    return provideFromProvider(module, provider);
  }

  /**
   * Static path for callers that have a module and a provider but no factory instance.
   */
  public static CountryProfileRepository provideFromProvider(
      AppModule module, Provider<CachedCountryRepository> provider) {
    return provideFromDependency(module, provider.get());
  }

  public static CountryProfileRepository provideFromDependency(
      AppModule module, CachedCountryRepository arg) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCountryProfileRepository(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
