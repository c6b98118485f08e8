/*
 * Builds FormMapper objects for injection through one shared factory; each get or newInstance call
 * returns a new mapper.
 */
package com.velleza.android.kotlin.forms;

import dagger.internal.Factory;

public final class FormMapperFactory implements Factory<FormMapper> {
  private static final FormMapperFactory INSTANCE = new FormMapperFactory();

  @Override
  public FormMapper get() {
    return newInstance();
  }

  public static FormMapper newInstance() {
    return new FormMapper();
  }

  public static FormMapperFactory getInstance() {
    return INSTANCE;
  }
}
