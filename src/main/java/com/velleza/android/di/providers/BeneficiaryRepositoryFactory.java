/*
 * Turns a CompositeRecipientRepository into the BeneficiaryRepository binding by calling
 * AppModule.provideBeneficiaryRepository. Both get() and provide() go through provideFromProvider,
 * which pulls the repository from the stored provider and hands it to provideValue. provideValue
 * calls the module and refuses a null result. The factory keeps only the module and provider given
 * at construction, so any reuse of the returned repository is decided by them.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.repositories.CompositeRecipientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that exposes the composite recipient repository as BeneficiaryRepository through
 * AppModule.
 */
public final class BeneficiaryRepositoryFactory implements Factory<BeneficiaryRepository> {
  /**
   * Module holding the binding method; set once in the constructor.
   */
  private final AppModule module;

  private final Provider<CompositeRecipientRepository> compositeRecipientRepositoryProvider;

  public BeneficiaryRepositoryFactory(AppModule module,
      Provider<CompositeRecipientRepository> compositeRecipientRepositoryProvider) {
    this.module = module;
    this.compositeRecipientRepositoryProvider = compositeRecipientRepositoryProvider;
  }

  /**
   * Queries the provider on every call; instances are shared only if the provider is scoped.
   */
  @Override
  public BeneficiaryRepository get() {
    return provideFromProvider(module, compositeRecipientRepositoryProvider);
  }

  /**
   * Same chain as get(): provider, then module, then the null check.
   */
  public BeneficiaryRepository provide() {
    return provideFromProvider(module, compositeRecipientRepositoryProvider);
  }

  /**
   * Static so callers holding only a module and provider can resolve the binding without a factory
   * instance.
   */
  public static BeneficiaryRepository provideFromProvider(AppModule module,
      Provider<CompositeRecipientRepository> compositeRecipientRepositoryProvider) {
    return provideValue(module, compositeRecipientRepositoryProvider.get());
  }

  /**
   * Static creation point, equivalent to the constructor.
   */
  public static BeneficiaryRepositoryFactory create(AppModule module,
      Provider<CompositeRecipientRepository> compositeRecipientRepositoryProvider) {
    return new BeneficiaryRepositoryFactory(module, compositeRecipientRepositoryProvider);
  }

  /**
   * Takes the repository directly for callers that bypass the graph; a null from the module raises
   * NullPointerException.
   */
  public static BeneficiaryRepository provideValue(AppModule module,
      CompositeRecipientRepository compositeRecipientRepository) {
    return Preconditions.checkNotNull(module.provideBeneficiaryRepository(compositeRecipientRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
