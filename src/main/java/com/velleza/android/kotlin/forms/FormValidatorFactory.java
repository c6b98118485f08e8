/*
 * Builds FormValidator objects for dependency injection, each wrapping a FieldValidator taken from
 * the stored provider.
 */
package com.velleza.android.kotlin.forms;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FormValidatorFactory implements Factory<FormValidator> {
  private final Provider<FieldValidator> provider;

  public FormValidatorFactory(Provider<FieldValidator> provider) {
    this.provider = provider;
  }

  @Override
  public FormValidator get() {
    return newInstance(provider);
  }

  public static FormValidator newInstance(Provider<FieldValidator> provider) {
    // The provider is asked again on every build, so whether validators share one FieldValidator
    // depends on how that provider is scoped.
    return new FormValidator(provider.get());
  }

  public static FormValidatorFactory of(Provider<FieldValidator> provider) {
    return new FormValidatorFactory(provider);
  }
}
