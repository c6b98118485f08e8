/*
 * Lets Dagger obtain the Application from an AppModule. get() passes through provideInstance and
 * provideApplication to the module, and nothing is cached here, so every call asks the module
 * again.
 */
package com.velleza.android.di.providers;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  @Override
  public Application get() {
    return provideInstance();
  }

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  public Application provideInstance() {
    return provideApplication(module);
  }

  public static Application provideApplication(AppModule module) {
    return provideNonNullApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with this message instead of reaching
   * dependents.
   */
  public static Application provideNonNullApplication(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
