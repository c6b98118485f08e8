/*
 * Supplies an Observable of Locale for injection by combining an AppModule with a Provider of
 * Application. Each get() first asks the provider for the Application, then hands it to the
 * module's locale stream method. Nothing is cached, so every call repeats both steps.
 */
package com.velleza.android.di.providers;

import android.app.Application;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class LocaleObservableFactory implements Factory<Observable<Locale>> {
  private final AppModule module;

  private final Provider<Application> provider;

  @Override
  public Observable<Locale> get() {
    return provideInstance();
  }

  public LocaleObservableFactory(AppModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  public Observable<Locale> provideInstance() {
    return provideFromProvider(module, provider);
  }

  /**
   * The Application is resolved here, at call time, not when the factory is constructed.
   */
  public static Observable<Locale> provideFromProvider(
      AppModule module, Provider<Application> provider) {
    return provideFromApplication(module, provider.get());
  }

  public static LocaleObservableFactory create(
      AppModule module, Provider<Application> provider) {
    return new LocaleObservableFactory(module, provider);
  }

  public static Observable<Locale> provideFromApplication(
      AppModule module, Application application) {
    // A null stream from the module fails fast with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLocaleStream(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
