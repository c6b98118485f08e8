/*
 * Resolves the LookupRepository binding. provide() takes a CompositeReferralRepository from the
 * stored provider and passes it to AppModule.provideLookupRepository, and a null result becomes a
 * NullPointerException. get() only forwards to provide(), so both return a fresh module result on
 * each call.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.LookupRepository;
import com.velleza.android.repositories.CompositeReferralRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LookupRepository, backed by the composite referral repository.
 */
public final class CompositeReferralRepositoryBindingFactory implements Factory<LookupRepository> {
  /**
   * Assigned only in the constructor; neither field is changed afterwards.
   */
  private AppModule module;

  private Provider<CompositeReferralRepository> compositeReferralRepositoryProvider;

  public CompositeReferralRepositoryBindingFactory(AppModule module,
      Provider<CompositeReferralRepository> compositeReferralRepositoryProvider) {
    this.module = module;
    this.compositeReferralRepositoryProvider = compositeReferralRepositoryProvider;
  }

  /**
   * Delegates to provide().
   */
  @Override
  public LookupRepository get() {
    return provide();
  }

  public LookupRepository provide() {
    return provideFromProvider(module, compositeReferralRepositoryProvider);
  }

  /**
   * Static form of the chain, taking the module and provider explicitly; the repository is fetched
   * exactly once per call.
   */
  public static LookupRepository provideFromProvider(AppModule module,
      Provider<CompositeReferralRepository> compositeReferralRepositoryProvider) {
    return provideValue(module, compositeReferralRepositoryProvider.get());
  }

  /**
   * checkNotNull rejects a null module result with NullPointerException.
   */
  public static LookupRepository provideValue(AppModule module,
      CompositeReferralRepository compositeReferralRepository) {
    return Preconditions.checkNotNull(module.provideLookupRepository(compositeReferralRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
