/*
 * Supplies NumberFormatter instances to Dagger, reaching its package-private constructor from
 * within the same package.
 */
package com.velleza.android.services;

import com.velleza.android.kotlin.common.util.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NumberFormatterFactory implements Factory<NumberFormatter> {
  private final Provider<LocalizationUtils> settingsProvider;

  public NumberFormatterFactory(Provider<LocalizationUtils> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call resolves the LocalizationUtils Provider and builds a new NumberFormatter, so each
   * instance captures the default locale at that moment.
   */
  @Override
  public NumberFormatter get() {
    return newInstance(settingsProvider);
  }

  public static NumberFormatter newInstance(Provider<LocalizationUtils> settingsProvider) {
    return new NumberFormatter(settingsProvider.get());
  }

  public static NumberFormatterFactory create(Provider<LocalizationUtils> settingsProvider) {
    return new NumberFormatterFactory(settingsProvider);
  }
}
