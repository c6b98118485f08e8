/*
 * Produces the FeatureQualificationApi binding by taking a CachedFeatureRepository from the stored
 * provider and passing it to AppModule.provideFeatureQualificationApi. provide() runs the static
 * provideFromProvider, which resolves the repository once and calls provideValue for the module
 * call and the null check. No result is cached, so each call reaches the module again.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.repositories.CachedFeatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the FeatureQualificationApi binding, backed by the cached feature repository through
 * AppModule.
 */
public final class FeatureQualificationApiFactory implements Factory<FeatureQualificationApi> {
  private AppModule module;

  /**
   * Source of the CachedFeatureRepository argument; assigned only in the constructor.
   */
  private Provider<CachedFeatureRepository> cachedFeatureRepositoryProvider;

  public FeatureQualificationApiFactory(AppModule module,
      Provider<CachedFeatureRepository> cachedFeatureRepositoryProvider) {
    this.module = module;
    this.cachedFeatureRepositoryProvider = cachedFeatureRepositoryProvider;
  }

  /**
   * Delegates to provide(), so both entry points always return the same kind of result.
   */
  @Override
  public FeatureQualificationApi get() {
    return provide();
  }

  public FeatureQualificationApi provide() {
    return provideFromProvider(module, cachedFeatureRepositoryProvider);
  }

  /**
   * Static so the chain can run with just a module and a provider.
   */
  public static FeatureQualificationApi provideFromProvider(AppModule module,
      Provider<CachedFeatureRepository> cachedFeatureRepositoryProvider) {
    return provideValue(module, cachedFeatureRepositoryProvider.get());
  }

  /**
   * Throws NullPointerException if the module method returns null, because the binding is not
   * nullable.
   */
  public static FeatureQualificationApi provideValue(AppModule module,
      CachedFeatureRepository cachedFeatureRepository) {
    return Preconditions.checkNotNull(module.provideFeatureQualificationApi(cachedFeatureRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
