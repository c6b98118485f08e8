/*
 * Builds FieldValidator objects for dependency injection from a StringResolver provider; get
 * passes the stored provider to newInstance, which asks it for a resolver on every build.
 */
package com.velleza.android.kotlin.forms;

import com.velleza.android.kotlin.common.platform.StringResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FieldValidatorFactory implements Factory<FieldValidator> {
  private final Provider<StringResolver> provider;

  public FieldValidatorFactory(Provider<StringResolver> provider) {
    this.provider = provider;
  }

  @Override
  public FieldValidator get() {
    return newInstance(provider);
  }

  public static FieldValidator newInstance(Provider<StringResolver> provider) {
    return new FieldValidator(provider.get());
  }

  /**
   * Static entry point: each call wraps the given provider in a new factory.
   */
  public static FieldValidatorFactory of(Provider<StringResolver> provider) {
    return new FieldValidatorFactory(provider);
  }
}
