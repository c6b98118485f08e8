/*
 * Exposes an Integer binding that AppModule.provideVersionCode reads from the Application. get()
 * calls provideInstance(), then provideFromProvider(), which resolves the Application. Last comes
 * provideFromApplication(), which calls the module and checks the result.
 */
package com.velleza.android.di.providers;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies an Integer from AppModule.provideVersionCode using the Application.
 */
public final class VersionCodeFactory implements Factory<Integer> {
  private final AppModule module;

  /**
   * The only input; no other state takes part in computing the value.
   */
  private final Provider<Application> provider;

  @Override
  public Integer get() {
    // The Integer is recomputed on each call, and this class does not cache it.
    return provideInstance();
  }

  public VersionCodeFactory(
      AppModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  public Integer provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static Integer provideFromProvider(
      AppModule module, Provider<Application> provider) {
    // The Application is resolved from its provider at call time.
    return provideFromApplication(module, provider.get());
  }

  public static VersionCodeFactory create(
      AppModule module, Provider<Application> provider) {
    return new VersionCodeFactory(module, provider);
  }

  /**
   * Because a null never passes the check, callers can unbox the returned Integer without a null
   * test.
   */
  public static Integer provideFromApplication(
      AppModule module, Application application) {
    // A null from the module throws NullPointerException instead of being handed on as a boxed
    // null.
    return Preconditions.checkNotNull(
        module.provideVersionCode(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
