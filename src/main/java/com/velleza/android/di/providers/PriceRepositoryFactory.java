/*
 * Exposes PriceRepositoryImpl as PriceRepository through AppModule.providePriceRepository. get()
 * calls provide(), which sends the stored provider to provideFromProvider. That method resolves
 * the implementation and calls provideValue, where the module is invoked and a null result is
 * rejected.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.PriceRepository;
import com.velleza.android.repositories.PriceRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that exposes PriceRepositoryImpl as the PriceRepository interface.
 */
public final class PriceRepositoryFactory implements Factory<PriceRepository> {
  private AppModule module;

  /**
   * Source of the implementation; whether repeated get() calls share one instance depends on this
   * provider's scope.
   */
  private Provider<PriceRepositoryImpl> priceRepositoryImplProvider;

  public PriceRepositoryFactory(AppModule module,
      Provider<PriceRepositoryImpl> priceRepositoryImplProvider) {
    this.module = module;
    this.priceRepositoryImplProvider = priceRepositoryImplProvider;
  }

  /**
   * Delegates to provide().
   */
  @Override
  public PriceRepository get() {
    return provide();
  }

  public PriceRepository provide() {
    return provideFromProvider(module, priceRepositoryImplProvider);
  }

  public static PriceRepository provideFromProvider(AppModule module,
      Provider<PriceRepositoryImpl> priceRepositoryImplProvider) {
    // Resolving first means an exception while building the implementation surfaces before the
    // module is called.
    return provideValue(module, priceRepositoryImplProvider.get());
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static PriceRepository provideValue(AppModule module,
      PriceRepositoryImpl priceRepositoryImpl) {
    return Preconditions.checkNotNull(module.providePriceRepository(priceRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
