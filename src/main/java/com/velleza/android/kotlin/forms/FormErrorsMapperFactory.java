/*
 * Supplies FormErrorsMapper objects via one shared, stateless factory; get delegates to
 * newInstance, which returns a new mapper on each call.
 */
package com.velleza.android.kotlin.forms;

import dagger.internal.Factory;

public final class FormErrorsMapperFactory implements Factory<FormErrorsMapper> {
  private static final FormErrorsMapperFactory INSTANCE = new FormErrorsMapperFactory();

  @Override
  public FormErrorsMapper get() {
    return newInstance();
  }

  public static FormErrorsMapper newInstance() {
    return new FormErrorsMapper();
  }

  public static FormErrorsMapperFactory getInstance() {
    return INSTANCE;
  }
}
