/*
 * Dagger factory for RemoteUserRepository: get goes through provide to the static provideInstance.
 * provideInstance reads the account API, PrerequisiteDefaults and CheckboxDefaultSetter providers
 * and passes them to the constructor. create wraps the factory constructor and returns a factory.
 * A new repository is made on each get(), and its parts are shared between calls only when the
 * providers return the same objects.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.kotlin.forms.CheckboxDefaultSetter;
import com.velleza.android.kotlin.mydetails.PrerequisiteDefaults;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a RemoteUserRepository from an API and two form-default helpers.
 */
public final class RemoteUserRepositoryFactory implements Factory<RemoteUserRepository> {
  /**
   * Final providers; mydetailsProvider holds the PrerequisiteDefaults and formsProvider the
   * CheckboxDefaultSetter, taken in that order after the API.
   */
  private final Provider<VelleZaAccountApi> apiProvider;

  private final Provider<PrerequisiteDefaults> mydetailsProvider;

  private final Provider<CheckboxDefaultSetter> formsProvider;

  public RemoteUserRepositoryFactory(Provider<VelleZaAccountApi> apiProvider,
      Provider<PrerequisiteDefaults> mydetailsProvider, Provider<CheckboxDefaultSetter> formsProvider) {
    this.apiProvider = apiProvider;
    this.mydetailsProvider = mydetailsProvider;
    this.formsProvider = formsProvider;
  }

  @Override
  public RemoteUserRepository get() {
    return provide();
  }

  /**
   * Public non-static twin of get(); both end in provideInstance with the same fields, so they
   * always build the same way.
   */
  public RemoteUserRepository provide() {
    return provideInstance(apiProvider, mydetailsProvider, formsProvider);
  }

  public static RemoteUserRepository provideInstance(Provider<VelleZaAccountApi> apiProvider,
      Provider<PrerequisiteDefaults> mydetailsProvider, Provider<CheckboxDefaultSetter> formsProvider) {
    // All three dependencies are resolved on each call, in constructor order.
    return new RemoteUserRepository(apiProvider.get(), mydetailsProvider.get(), formsProvider.get());
  }

  /**
   * Stores the providers; no repository exists until get().
   */
  public static RemoteUserRepositoryFactory create(Provider<VelleZaAccountApi> apiProvider,
      Provider<PrerequisiteDefaults> mydetailsProvider, Provider<CheckboxDefaultSetter> formsProvider) {
    return new RemoteUserRepositoryFactory(apiProvider, mydetailsProvider, formsProvider);
  }
}
