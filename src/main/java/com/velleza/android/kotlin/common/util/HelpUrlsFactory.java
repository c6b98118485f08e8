/*
 * Dagger factory: createFactory stores a LocalizationUtils provider, get() hands it to the static
 * create(), and create() builds a new HelpUrls around the resolved value.
 */
package com.velleza.android.kotlin.common.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * HelpUrls depends only on LocalizationUtils, resolved anew on each call.
 */
public final class HelpUrlsFactory implements Factory<HelpUrls> {
  /**
   * Not read until get() or create(), so LocalizationUtils is resolved only when a HelpUrls is
   * made.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public HelpUrlsFactory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public HelpUrls get() {
    return create(localizationUtilsProvider);
  }

  public static HelpUrlsFactory createFactory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new HelpUrlsFactory(localizationUtilsProvider);
  }

  public static HelpUrls create(Provider<LocalizationUtils> localizationUtilsProvider) {
    return new HelpUrls(localizationUtilsProvider.get());
  }
}
