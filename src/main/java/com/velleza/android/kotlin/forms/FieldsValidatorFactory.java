/*
 * Provides FieldsValidator objects through one shared factory that holds no state; every get or
 * newInstance call constructs a new validator.
 */
package com.velleza.android.kotlin.forms;

import dagger.internal.Factory;

public final class FieldsValidatorFactory implements Factory<FieldsValidator> {
  private static final FieldsValidatorFactory INSTANCE = new FieldsValidatorFactory();

  @Override
  public FieldsValidator get() {
    return newInstance();
  }

  public static FieldsValidator newInstance() {
    return new FieldsValidator();
  }

  public static FieldsValidatorFactory getInstance() {
    return INSTANCE;
  }
}
