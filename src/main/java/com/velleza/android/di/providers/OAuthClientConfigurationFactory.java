/*
 * Supplies the OAuthClientConfiguration by passing the resolved EnvironmentProvider to
 * AppModule.provideOAuthClientConfiguration. get() and provide() contain the same call into
 * provideFromProvider, which reads the provider and hands the result to provideValue for the
 * module call and the null check. Either entry point therefore behaves identically.
 */
package com.velleza.android.di.providers;

import com.velleza.android.airtime.OAuthClientConfiguration;
import com.velleza.android.api.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the OAuth client configuration, derived from the current EnvironmentProvider.
 */
public final class OAuthClientConfigurationFactory implements Factory<OAuthClientConfiguration> {
  private final AppModule module;

  /**
   * Provider of the EnvironmentProvider dependency, not the environment itself; it is read only
   * inside provideFromProvider.
   */
  private final Provider<EnvironmentProvider> environmentProviderProvider;

  public OAuthClientConfigurationFactory(AppModule module, Provider<EnvironmentProvider> environmentProviderProvider) {
    this.module = module;
    this.environmentProviderProvider = environmentProviderProvider;
  }

  /**
   * Builds a new configuration from the provider on each call; nothing is memoised here, so a
   * changed environment is picked up by later calls.
   */
  @Override
  public OAuthClientConfiguration get() {
    return provideFromProvider(module, environmentProviderProvider);
  }

  /**
   * Same path as get(), usable without going through the Factory interface.
   */
  public OAuthClientConfiguration provide() {
    return provideFromProvider(module, environmentProviderProvider);
  }

  public static OAuthClientConfiguration provideFromProvider(AppModule module,
      Provider<EnvironmentProvider> environmentProviderProvider) {
    // A failing EnvironmentProvider provider throws here, before the module is asked for a
    // configuration.
    return provideValue(module, environmentProviderProvider.get());
  }

  /**
   * Static creation point, equivalent to the constructor.
   */
  public static OAuthClientConfigurationFactory create(AppModule module,
      Provider<EnvironmentProvider> environmentProviderProvider) {
    return new OAuthClientConfigurationFactory(module, environmentProviderProvider);
  }

  /**
   * The module must return a non-null configuration; otherwise NullPointerException is thrown.
   */
  public static OAuthClientConfiguration provideValue(AppModule module,
      EnvironmentProvider environmentProvider) {
    return Preconditions.checkNotNull(module.provideOAuthClientConfiguration(environmentProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
