/*
 * Supplies ContentRootProvider by calling AppModule.provideRootFinder with no other inputs. get()
 * runs provideInstance, then the static provideActivity, then provideNonNullActivity, which makes
 * the module call and checks the result for null; each layer before it only forwards the module.
 */
package com.velleza.android.di.providers;

import com.velleza.android.ui.activities.ContentRootProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that supplies ContentRootProvider from AppModule.provideRootFinder.
 */
public final class ContentRootProviderFactory implements Factory<ContentRootProvider> {
  private final AppModule module;

  @Override
  public ContentRootProvider get() {
    // Resolves the value again on each call and caches nothing.
    return provideInstance();
  }

  public ContentRootProviderFactory(AppModule module) {
    this.module = module;
  }

  public ContentRootProvider provideInstance() {
    return provideActivity(module);
  }

  /**
   * Static entry point that needs only the module; it adds no step of its own.
   */
  public static ContentRootProvider provideActivity(AppModule module) {
    return provideNonNullActivity(module);
  }

  public static ContentRootProviderFactory create(AppModule module) {
    return new ContentRootProviderFactory(module);
  }

  public static ContentRootProvider provideNonNullActivity(AppModule instance) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideRootFinder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
