package com.velleza.android.kotlin.common.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * HelpUrls depends only on LocalizationUtils, resolved anew on each call.
 */
public final class ServiceFactory implements Factory<HelpUrls> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public ServiceFactory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public HelpUrls get() {
    return create(localizationUtilsProvider);
  }

  public static ServiceFactory createFactory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ServiceFactory(localizationUtilsProvider);
  }

  public static HelpUrls create(Provider<LocalizationUtils> localizationUtilsProvider) {
    return new HelpUrls(localizationUtilsProvider.get());
  }
}
