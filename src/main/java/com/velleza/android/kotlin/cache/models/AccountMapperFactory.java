/*
 * Dagger factory for AccountMapper: create() always returns the one shared factory, and get()
 * calls newModel(), so every call hands back a different mapper object.
 */
package com.velleza.android.kotlin.cache.models;

import dagger.internal.Factory;

/**
 * Stateless factory, so one shared instance serves all callers, while each get() still returns a
 * new AccountMapper.
 */
public final class AccountMapperFactory implements Factory<AccountMapper> {
  private static final AccountMapperFactory INSTANCE = new AccountMapperFactory();

  @Override
  public AccountMapper get() {
    return newModel();
  }

  public static AccountMapperFactory create() {
    return INSTANCE;
  }

  public static AccountMapper newModel() {
    return new AccountMapper();
  }
}
