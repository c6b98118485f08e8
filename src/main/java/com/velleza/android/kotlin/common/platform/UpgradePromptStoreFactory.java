/*
 * Dagger factory for UpgradePromptStore: createFactory stores an Application provider, and get()
 * passes it to the static create(), which builds the store. Two get() calls give two separate
 * store objects.
 */
package com.velleza.android.kotlin.common.platform;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UpgradePromptStore from the Application on each get(); it caches nothing itself.
 */
public final class UpgradePromptStoreFactory implements Factory<UpgradePromptStore> {
  /**
   * Kept unresolved until get() or create() runs.
   */
  private final Provider<Application> applicationProvider;

  public UpgradePromptStoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpgradePromptStore get() {
    return create(applicationProvider);
  }

  /**
   * Makes a new factory each time; the provider is not read here.
   */
  public static UpgradePromptStoreFactory createFactory(Provider<Application> applicationProvider) {
    return new UpgradePromptStoreFactory(applicationProvider);
  }

  /**
   * The provider is resolved on every call, so it must be able to supply the Application at that
   * time.
   */
  public static UpgradePromptStore create(Provider<Application> applicationProvider) {
    return new UpgradePromptStore(applicationProvider.get());
  }
}
