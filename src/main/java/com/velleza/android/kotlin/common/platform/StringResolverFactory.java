/*
 * Dagger factory: get() delegates to the static create(), which resolves the Application provider
 * at that moment; createFactory only stores the provider, and no StringResolver is ever cached
 * here.
 */
package com.velleza.android.kotlin.common.platform;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new StringResolver from the Application on every get().
 */
public final class StringResolverFactory implements Factory<StringResolver> {
  private final Provider<Application> applicationProvider;

  public StringResolverFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringResolver get() {
    return create(applicationProvider);
  }

  public static StringResolverFactory createFactory(Provider<Application> applicationProvider) {
    return new StringResolverFactory(applicationProvider);
  }

  /**
   * Callable directly with any Application provider, as get() does with the stored one.
   */
  public static StringResolver create(Provider<Application> applicationProvider) {
    return new StringResolver(applicationProvider.get());
  }
}
