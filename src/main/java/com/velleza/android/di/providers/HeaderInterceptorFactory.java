/*
 * Builds a HeaderInterceptor from the Application by calling
 * NetworkModule.provideHeaderInterceptor. get() forwards to provide(), which calls
 * provideApplicationRepository with the stored module and Application provider. That resolves the
 * Application and calls provideValue, which makes the module call and checks the result for null.
 * Nothing is cached, so each get() reaches the module again.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.velleza.android.api.HeaderInterceptor;

import javax.inject.Provider;

/**
 * Builds a HeaderInterceptor through NetworkModule.provideHeaderInterceptor, using the Application.
 */
public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final NetworkModule module;

  /**
   * Source of the Application argument; final and set once in the constructor.
   */
  private final Provider<Application> applicationProvider;

  public HeaderInterceptorFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provide();
  }

  public HeaderInterceptor provide() {
    return provideApplicationRepository(module, applicationProvider);
  }

  /**
   * The Application is resolved on each call and passed straight to the module.
   */
  public static HeaderInterceptor provideApplicationRepository(NetworkModule module, Provider<Application> application) {
    return provideValue(module, application.get());
  }

  public static HeaderInterceptorFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new HeaderInterceptorFactory(module, applicationProvider);
  }

  /**
   * Direct form for callers that already hold an Application; no provider is involved.
   */
  public static HeaderInterceptor provideValue(NetworkModule instance, Application application) {
    HeaderInterceptor result = instance.provideHeaderInterceptor(application);
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
