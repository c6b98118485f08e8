/*
 * Binds TransactionDataSource by passing a CachedTransactionRepository to
 * AppModule.provideTransactionDataSource. get() and provide() both call provideFromProvider()
 * directly with the same final fields, so they return equivalent results. A change to one must be
 * mirrored in the other. provideFromProvider() resolves the repository and hands it to
 * provideValue(), which alone calls the module and rejects null.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.repositories.CachedTransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that exposes the cached transaction repository as TransactionDataSource.
 */
public final class TransactionDataSourceFactory implements Factory<TransactionDataSource> {
  private final AppModule module;

  /**
   * Final, so the factory keeps the provider it was built with for its whole life.
   */
  private final Provider<CachedTransactionRepository> cachedTransactionRepositoryProvider;

  public TransactionDataSourceFactory(AppModule module,
      Provider<CachedTransactionRepository> cachedTransactionRepositoryProvider) {
    this.module = module;
    this.cachedTransactionRepositoryProvider = cachedTransactionRepositoryProvider;
  }

  /**
   * Resolves the repository afresh on each call, so any cache sharing depends on the provider's
   * scope.
   */
  @Override
  public TransactionDataSource get() {
    return provideFromProvider(module, cachedTransactionRepositoryProvider);
  }

  /**
   * Same body as get(); keep the two in step so either entry point gives an equivalent value.
   */
  public TransactionDataSource provide() {
    return provideFromProvider(module, cachedTransactionRepositoryProvider);
  }

  public static TransactionDataSource provideFromProvider(AppModule module,
      Provider<CachedTransactionRepository> cachedTransactionRepositoryProvider) {
    // If the provider throws, provideValue() and the module call never run.
    return provideValue(module, cachedTransactionRepositoryProvider.get());
  }

  /**
   * Static creation point, equivalent to the constructor.
   */
  public static TransactionDataSourceFactory create(AppModule module,
      Provider<CachedTransactionRepository> cachedTransactionRepositoryProvider) {
    return new TransactionDataSourceFactory(module, cachedTransactionRepositoryProvider);
  }

  /**
   * Accepts the repository directly; a null from the module raises NullPointerException with the
   * given message.
   */
  public static TransactionDataSource provideValue(AppModule module,
      CachedTransactionRepository cachedTransactionRepository) {
    return Preconditions.checkNotNull(module.provideTransactionDataSource(cachedTransactionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
