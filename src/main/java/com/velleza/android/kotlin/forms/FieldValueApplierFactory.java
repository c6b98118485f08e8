/*
 * Hands out FieldValueApplier objects through a single shared factory instance; get and
 * newInstance build a new, dependency-free object on every call.
 */
package com.velleza.android.kotlin.forms;

import dagger.internal.Factory;

public final class FieldValueApplierFactory implements Factory<FieldValueApplier> {
  private static final FieldValueApplierFactory INSTANCE = new FieldValueApplierFactory();

  @Override
  public FieldValueApplier get() {
    return newInstance();
  }

  public static FieldValueApplier newInstance() {
    return new FieldValueApplier();
  }

  public static FieldValueApplierFactory getInstance() {
    return INSTANCE;
  }
}
