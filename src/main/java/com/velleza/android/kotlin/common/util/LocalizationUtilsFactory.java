/*
 * Dagger factory: get() passes the stored Application provider to the static create(), and
 * createFactory makes the factory without resolving anything.
 */
package com.velleza.android.kotlin.common.util;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LocalizationUtils from the Application on every call.
 */
public final class LocalizationUtilsFactory implements Factory<LocalizationUtils> {
  /**
   * Held unresolved for the factory's whole life.
   */
  private final Provider<Application> applicationProvider;

  public LocalizationUtilsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalizationUtils get() {
    return create(applicationProvider);
  }

  public static LocalizationUtilsFactory createFactory(Provider<Application> applicationProvider) {
    return new LocalizationUtilsFactory(applicationProvider);
  }

  /**
   * Also callable directly; any failure of the provider surfaces here.
   */
  public static LocalizationUtils create(Provider<Application> applicationProvider) {
    return new LocalizationUtils(applicationProvider.get());
  }
}
