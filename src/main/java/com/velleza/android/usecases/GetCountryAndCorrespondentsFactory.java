/*
 * Builds GetCountryAndCorrespondents for dependency injection, either from two Providers or from
 * repositories already resolved. get() resolves both Providers on every call and returns a new
 * instance each time. The country repository goes first and the correspondent repository second,
 * matching the constructor's order. The constructor is package-private, so these public methods
 * let outside code create one.
 */
package com.velleza.android.usecases;

import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.repositories.ListRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCountryAndCorrespondentsFactory implements Factory<GetCountryAndCorrespondents> {
  private Provider<CountryProfileRepository> countryProvider;

  private Provider<ListRepository> correspondentProvider;

  public GetCountryAndCorrespondentsFactory(Provider<CountryProfileRepository> countryProvider, Provider<ListRepository> correspondentProvider) {
    this.countryProvider = countryProvider;
    this.correspondentProvider = correspondentProvider;
  }

  @Override
  public GetCountryAndCorrespondents get() {  
    return provideInstance(countryProvider, correspondentProvider);  }

  /**
   * Both Providers are resolved here, when the object is created, not when load runs.
   */
  public static GetCountryAndCorrespondents provideInstance(Provider<CountryProfileRepository> countryProvider, Provider<ListRepository> correspondentProvider) {  
    return new GetCountryAndCorrespondents(countryProvider.get(), correspondentProvider.get());
  }

  public static GetCountryAndCorrespondents newGetCountryAndCorrespondents(CountryProfileRepository countryRepo, ListRepository correspondentRepo) {  
    return new GetCountryAndCorrespondents(countryRepo, correspondentRepo);
  }
}
