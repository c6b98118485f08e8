/*
 * Builds a SettingsRepository for Dagger by taking a CombinedNotificationPreferencesRepository
 * from its provider and handing it to the module's provideSettingsRepository. Calls run get,
 * provide, provideFromProvider, then provideValue. The static methods take the module and
 * dependency as arguments, so they work without an instance.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.CombinedNotificationPreferencesRepository;
import com.velleza.android.repositories.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSettingsRepoFactory implements Factory<SettingsRepository> {
  private AppModule module;

  /**
   * Read on every get call, because this factory caches nothing itself.
   */
  private Provider<CombinedNotificationPreferencesRepository> combinedNotificationPreferencesRepositoryProvider;

  public ProvideSettingsRepoFactory(AppModule module,
      Provider<CombinedNotificationPreferencesRepository> combinedNotificationPreferencesRepositoryProvider) {
    this.module = module;
    this.combinedNotificationPreferencesRepositoryProvider = combinedNotificationPreferencesRepositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    return provide();
  }

  public SettingsRepository provide() {
    return provideFromProvider(module, combinedNotificationPreferencesRepositoryProvider);
  }

  public static SettingsRepository provideFromProvider(AppModule module,
      Provider<CombinedNotificationPreferencesRepository> combinedNotificationPreferencesRepositoryProvider) {
    // The dependency is resolved here, at each request, not when the factory is built.
    return provideValue(module, combinedNotificationPreferencesRepositoryProvider.get());
  }

  public static SettingsRepository provideValue(AppModule module,
      CombinedNotificationPreferencesRepository combinedNotificationPreferencesRepository) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // passing null to the injection site.
    return Preconditions.checkNotNull(module.provideSettingsRepository(combinedNotificationPreferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
