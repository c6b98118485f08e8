/*
 * Yields AmountFormatter instances. get() delegates to provide(), which passes the module and
 * NumberFormatter provider to the static provideFromProvider. That method resolves a
 * NumberFormatter and hands it to provideValue, which calls provideAmountFormatter and adds the
 * null check. The factory keeps only the two references set in the constructor.
 */
package com.velleza.android.di.providers;

import com.velleza.android.services.NumberFormatter;
import com.velleza.android.kotlin.common.util.AmountFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AmountFormatter, built from NumberFormatter through AppModule.
 */
public final class AmountFormatterFactory implements Factory<AmountFormatter> {
  private AppModule module;

  /**
   * Asked for a NumberFormatter each time a formatter is built; whether it returns the same one
   * depends on the provider passed in.
   */
  private Provider<NumberFormatter> numberFormatterProvider;

  public AmountFormatterFactory(AppModule module,
      Provider<NumberFormatter> numberFormatterProvider) {
    this.module = module;
    this.numberFormatterProvider = numberFormatterProvider;
  }

  /**
   * Delegates to provide(); every call resolves the formatter provider again.
   */
  @Override
  public AmountFormatter get() {
    return provide();
  }

  public AmountFormatter provide() {
    return provideFromProvider(module, numberFormatterProvider);
  }

  /**
   * Usable without a factory instance, given any module and provider.
   */
  public static AmountFormatter provideFromProvider(AppModule module,
      Provider<NumberFormatter> numberFormatterProvider) {
    return provideValue(module, numberFormatterProvider.get());
  }

  /**
   * A null from the module is rejected with NullPointerException.
   */
  public static AmountFormatter provideValue(AppModule module, NumberFormatter numberFormatter) {
    return Preconditions.checkNotNull(module.provideAmountFormatter(numberFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
