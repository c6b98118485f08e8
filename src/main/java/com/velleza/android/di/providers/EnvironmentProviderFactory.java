/*
 * Creates an EnvironmentProvider from the Application through
 * AppModule.provideEnvironmentProvider. get() runs provideInstance, which passes the stored module
 * and Application provider to provideFromProvider. That resolves the Application and calls
 * provideFromApplication, where the module call happens and a null result becomes a
 * NullPointerException. Both fields are final and fixed at construction.
 */
package com.velleza.android.di.providers;

import android.app.Application;

import com.velleza.android.api.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies the EnvironmentProvider, which NetworkModule uses to pick the API
 * base URLs.
 */
public final class EnvironmentProviderFactory implements Factory<EnvironmentProvider> {
  private final AppModule module;

  /**
   * Source of the Application passed to the module; read once per get().
   */
  private final Provider<Application> provider;

  @Override
  public EnvironmentProvider get() {
    // Each call asks the module again, so any sharing of the environment state is left to the
    // module.
    return provideInstance();
  }

  public EnvironmentProviderFactory(AppModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  public EnvironmentProvider provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static EnvironmentProvider provideFromProvider(
      AppModule module, Provider<Application> provider) {
    // The Application is resolved from its provider at call time.
    return provideFromApplication(module, provider.get());
  }

  /**
   * Static counterpart of the constructor; the Application provider is stored here, not resolved.
   */
  public static EnvironmentProviderFactory create(
      AppModule module, Provider<Application> provider) {
    return new EnvironmentProviderFactory(module, provider);
  }

  public static EnvironmentProvider provideFromApplication(
      AppModule module, Application application) {
    // If the module returns null, this throws NullPointerException instead of leaving later URL
    // lookups to fail.
    return Preconditions.checkNotNull(
        module.provideEnvironmentProvider(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
