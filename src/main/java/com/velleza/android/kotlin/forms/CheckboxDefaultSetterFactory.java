/*
 * Supplies CheckboxDefaultSetter objects to dependency injection through one shared, stateless
 * factory; get and newInstance each build a new object on every call, with no dependencies.
 */
package com.velleza.android.kotlin.forms;

import dagger.internal.Factory;

public final class CheckboxDefaultSetterFactory implements Factory<CheckboxDefaultSetter> {
  private static final CheckboxDefaultSetterFactory INSTANCE = new CheckboxDefaultSetterFactory();

  @Override
  public CheckboxDefaultSetter get() {
    return newInstance();
  }

  public static CheckboxDefaultSetter newInstance() {
    return new CheckboxDefaultSetter();
  }

  public static CheckboxDefaultSetterFactory getInstance() {
    return INSTANCE;
  }
}
