/*
 * Builds a PromptTracker by calling AppModule.providePromptTracker with an UpgradePromptStore and
 * an Integer. get() delegates to provideInstance(), which passes both stored providers to
 * provideFromProviders. That method resolves them and calls provideFromDependencies, where the
 * module builds the tracker and Preconditions rejects a null. The module and the two providers are
 * the factory's whole state, set once in the constructor.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.platform.UpgradePromptStore;
import com.velleza.android.kotlin.common.repository.PromptTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds a PromptTracker from the upgrade prompt store and an Integer supplied
 * by integerProvider.
 */
public final class PromptTrackerFactory implements Factory<PromptTracker> {
  private final AppModule module;

  /**
   * Provider of the upgrade prompt store; provideFromProviders names the same value
   * appVersionStoreProvider.
   */
  private final Provider<UpgradePromptStore> provider;

  /**
   * Supplies the value that provideFromProviders calls currentVersionProvider. It is read each
   * time a tracker is built, so the Integer itself is never stored in this class.
   */
  private final Provider<Integer> integerProvider;

  @Override
  public PromptTracker get() {
    // Both dependencies are resolved again on each call, with nothing cached here.
    return provideInstance();
  }

  public PromptTrackerFactory(
      AppModule module,
      Provider<UpgradePromptStore> provider,
      Provider<Integer> integerProvider) {
    this.module = module;
    this.provider = provider;
    this.integerProvider = integerProvider;
  }

  public PromptTracker provideInstance() {
    return provideFromProviders(module, provider, integerProvider);
  }

  public static PromptTracker provideFromProviders(
      AppModule module,
      Provider<UpgradePromptStore> appVersionStoreProvider,
      Provider<Integer> currentVersionProvider) {
    // Both providers are read in order at call time. A null Integer is passed on to the module
    // unchanged, since only the result is checked.
    return provideFromDependencies(
        module, appVersionStoreProvider.get(), currentVersionProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores both providers without reading them.
   */
  public static PromptTrackerFactory create(
      AppModule module,
      Provider<UpgradePromptStore> provider,
      Provider<Integer> integerProvider) {
    return new PromptTrackerFactory(module, provider, integerProvider);
  }

  public static PromptTracker provideFromDependencies(
      AppModule instance,
      UpgradePromptStore appVersionStore,
      Integer currentVersion) {
    // If the module returns a null tracker, this throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePromptTracker(appVersionStore, currentVersion),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
