/*
 * Declares country profile lookups, each returning an RxJava Observable: state lists or a profile
 * by profile URL, a profile by country code with a DataSource or by service, source and country
 * codes, and the list of countries or a single one.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.State;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.source.DataSource;

import java.util.List;

public interface CountryProfileRepository {

  io.reactivex.Observable<List<State>> getDetails(String profileUrl);

  io.reactivex.Observable<CountryProfile> getProfileBySource(String countryCode,
                                                         DataSource dataSource);

  io.reactivex.Observable<List<Country>> getProfiles();

  io.reactivex.Observable<Country> getProfile(DataSource dataSource);

  io.reactivex.Observable<CountryProfile> getProfileByCodes(String serviceCode,
      String sourceCode, String countryCode);

  io.reactivex.Observable<CountryProfile> getProfileByCode(String profileUrl);
}
