/*
 * Produces the endpoint URL String for injection. get() calls provide(), which hands the module
 * and the EnvironmentProvider provider to provideConfigString. That method resolves an
 * EnvironmentProvider and passes it to provideValue, where getEndpointUrl computes the String and
 * a null result is rejected. create() is the static alternative to the constructor, and both final
 * fields stay fixed after construction.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.api.EnvironmentProvider;

import javax.inject.Provider;

/**
 * Supplies a String binding from NetworkModule.getEndpointUrl, based on the current
 * EnvironmentProvider.
 */
public final class ApiUrlFactory implements Factory<String> {
  private final NetworkModule module;

  /**
   * A Provider of EnvironmentProvider; its get() yields the object passed to getEndpointUrl.
   */
  private final Provider<EnvironmentProvider> environmentProvider;

  public ApiUrlFactory(NetworkModule module, Provider<EnvironmentProvider> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    return provide();
  }

  public String provide() {
    return provideConfigString(module, environmentProvider);
  }

  /**
   * The environment is read on each call, so a changed environment gives a different String on the
   * next get().
   */
  public static String provideConfigString(NetworkModule module, Provider<EnvironmentProvider> environmentProvider) {
    return provideValue(module, environmentProvider.get());
  }

  /**
   * Returns a new factory on every call, with no sharing between the factories it creates.
   */
  public static ApiUrlFactory create(NetworkModule module, Provider<EnvironmentProvider> environmentProvider) {
    return new ApiUrlFactory(module, environmentProvider);
  }

  public static String provideValue(NetworkModule instance, EnvironmentProvider environmentProvider) {
    // The module receives the provider object itself, not a pre-extracted value.
    String result = instance.getEndpointUrl(environmentProvider);
    // An absent value is rejected with NullPointerException instead of producing a null String
    // binding.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
