/*
 * Supplies TransferRepository by resolving a CombinedDataSource and passing it to
 * AppModule.provideTransferRepository. A request moves from get() through provide() and
 * provideFromProvider() to provideValue(). Only that last step calls the module, so the static
 * provideValue() can be used with a ready data source when no provider is at hand.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.TransferRepository;
import com.velleza.android.repositories.CombinedDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TransferRepository, backed by CombinedDataSource through AppModule.
 */
public final class TransferRepositoryFactory implements Factory<TransferRepository> {
  private AppModule module;

  /**
   * Read on each request and never stored as an instance, so the data source's lifetime is set by
   * this provider.
   */
  private Provider<CombinedDataSource> combinedDataSourceProvider;

  public TransferRepositoryFactory(AppModule module,
      Provider<CombinedDataSource> combinedDataSourceProvider) {
    this.module = module;
    this.combinedDataSourceProvider = combinedDataSourceProvider;
  }

  /**
   * Delegates to provide().
   */
  @Override
  public TransferRepository get() {
    return provide();
  }

  public TransferRepository provide() {
    return provideFromProvider(module, combinedDataSourceProvider);
  }

  public static TransferRepository provideFromProvider(AppModule module,
      Provider<CombinedDataSource> combinedDataSourceProvider) {
    // A throwing provider ends the request before the module is called.
    return provideValue(module, combinedDataSourceProvider.get());
  }

  /**
   * checkNotNull enforces the non-null binding and throws NullPointerException on a null result.
   */
  public static TransferRepository provideValue(AppModule module,
      CombinedDataSource combinedDataSource) {
    return Preconditions.checkNotNull(module.provideTransferRepository(combinedDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
