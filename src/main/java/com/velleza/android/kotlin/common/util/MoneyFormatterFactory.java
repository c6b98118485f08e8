/*
 * Dagger factory for MoneyFormatter: create() returns one shared factory, and get() returns
 * whatever newEvent builds.
 */
package com.velleza.android.kotlin.common.util;

import dagger.internal.Factory;

/**
 * Stateless singleton factory; each get() creates a new MoneyFormatter with no arguments.
 */
public final class MoneyFormatterFactory implements Factory<MoneyFormatter> {
  private static final MoneyFormatterFactory INSTANCE = new MoneyFormatterFactory();

  @Override
  public MoneyFormatter get() {
    return newEvent();
  }

  public static MoneyFormatterFactory create() {
    return INSTANCE;
  }

  public static MoneyFormatter newEvent() {
    return new MoneyFormatter();
  }
}
