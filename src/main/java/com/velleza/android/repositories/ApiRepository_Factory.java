/*
 * Dagger factory that builds a new ApiRepository on every get() call, taking the LookupApi from
 * its Provider at that moment. create wraps a Provider into a factory, and newInstance builds a
 * repository without a factory object.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.LookupApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<LookupApi> apiProvider;

  public ApiRepository_Factory(Provider<LookupApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiRepository get() {
    return provideRepository();
  }

  public ApiRepository provideRepository() {
    return newInstance(apiProvider);
  }

  public static ApiRepository newInstance(Provider<LookupApi> apiProvider) {
    // Provider.get() runs here rather than in the constructor, so the LookupApi is resolved only
    // when a repository is built.
    return new ApiRepository(apiProvider.get());
  }

  public static ApiRepository_Factory create(Provider<LookupApi> apiProvider) {
    return new ApiRepository_Factory(apiProvider);
  }
}
