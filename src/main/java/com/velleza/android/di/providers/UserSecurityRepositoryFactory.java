/*
 * Builds UserSecurityRepository from three inputs, the Application, a CoreCacheRepository and
 * AppPreferences, through AppModule.provideUserSecurityRepository. get() and provide() both call
 * provideFromProvider() directly with the same four final fields, so they stay equivalent only
 * while their bodies match. provideFromProvider() resolves the three providers and passes the
 * results to provideValue(), which alone calls the module and applies the null check. The order
 * application, cache, preferences repeats through the fields, the constructor, create() and both
 * static methods, and it must match the module method's parameters.
 */
package com.velleza.android.di.providers;

import android.app.Application;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.repositories.CoreCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for UserSecurityRepository, built from the Application, the core cache repository and
 * the app preferences.
 */
public final class UserSecurityRepositoryFactory implements Factory<UserSecurityRepository> {
  private final AppModule module;

  /**
   * First of the three inputs, resolved before the cache and the preferences.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Second input; it is not requested if the application provider throws.
   */
  private final Provider<CoreCacheRepository> coreCacheRepositoryProvider;

  /**
   * Last input; it is requested only after the first two have been resolved.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of its
   * dependencies.
   */
  public UserSecurityRepositoryFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<CoreCacheRepository> coreCacheRepositoryProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.coreCacheRepositoryProvider = coreCacheRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * All three dependencies are resolved on every call; this factory does no caching.
   */
  @Override
  public UserSecurityRepository get() {
    return provideFromProvider(module, applicationProvider, coreCacheRepositoryProvider, appPreferencesProvider);
  }

  /**
   * Identical to get(). Any change to the argument list has to be made in both methods.
   */
  public UserSecurityRepository provide() {
    return provideFromProvider(module, applicationProvider, coreCacheRepositoryProvider, appPreferencesProvider);
  }

  /**
   * Arguments are evaluated left to right: the application first, then the cache, then the
   * preferences. If an earlier provider throws, the later ones are never requested.
   */
  public static UserSecurityRepository provideFromProvider(AppModule module,
      Provider<Application> applicationProvider, Provider<CoreCacheRepository> coreCacheRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return provideValue(module, applicationProvider.get(), coreCacheRepositoryProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Static creation point with the same argument order as the constructor.
   */
  public static UserSecurityRepositoryFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<CoreCacheRepository> coreCacheRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new UserSecurityRepositoryFactory(module, applicationProvider, coreCacheRepositoryProvider, appPreferencesProvider);
  }

  /**
   * Takes ready instances; a null from the module raises NullPointerException.
   */
  public static UserSecurityRepository provideValue(AppModule module, Application application,
      CoreCacheRepository coreCacheRepository, AppPreferences appPreferences) {
    return Preconditions.checkNotNull(module.provideUserSecurityRepository(application, coreCacheRepository, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
