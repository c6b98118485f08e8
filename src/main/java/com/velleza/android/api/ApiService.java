/*
 * Retrofit interface for reference data. Every call returns an Observable that sends its request
 * on subscription and emits the parsed body once. In getCountryProfileByCodes a null state code is
 * left out of the URL, because Retrofit omits null @Query values.
 */
package com.velleza.android.api;

import com.velleza.android.airtime.State;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.FeatureQualification;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Countries, their profiles and feature qualifications, served at the environment's api URL.
 */
public interface ApiService {

    /**
     * All countries in a single list, with no paging parameters.
     */
    @GET("countries")
    Observable<List<Country>> getCountries();

    /** The country the request comes from. */
    @GET("countries/current")
    Observable<Country> getCountry();

    /**
     * The argument fills the {countryCode} segment, so "us" requests countries/us/states.
     */
    @GET("countries/{countryCode}/states")
    Observable<List<State>> getStates(@Path("countryCode") String countryCode);

    /** Profile of a destination country for the signed-in sender. */
    @GET("countries/{countryCode}/profile")
    Observable<CountryProfile> getCountryProfile(@Path("countryCode") String countryCode);

    /** Profile of a sending country, with its destinations. */
    @GET("senders/{countryCode}/profile")
    Observable<CountryProfile> getCountryProfileByCode(@Path("countryCode") String countryCode);

    /** Profile of a destination as sent to from the given country (and US state, when not null). */
    @GET("senders/{sendCountryCode}/destinations/{countryCode}/profile")
    Observable<CountryProfile> getCountryProfileByCodes(@Path("sendCountryCode") String sendCountryCode,
                                                        @Path("countryCode") String countryCode,
                                                        @Query("state") String stateCode);

    /**
     * Every map entry becomes a query parameter, so ("name", {"country": "ke"}) requests
     * features/name?country=ke; an empty map adds none.
     */
    @GET("features/{featureName}")
    Observable<FeatureQualification> getFeatureQualification(@Path("featureName") String featureName,
                                                             @QueryMap Map<String, String> params);
}
