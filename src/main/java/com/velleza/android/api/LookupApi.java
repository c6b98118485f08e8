/*
 * Declares two Retrofit GET calls that pass the send country, receive country and mobile number as
 * query parameters. One resolves the operator for the number; the other lists top-up amounts and
 * adds the wallet currency.
 */
package com.velleza.android.api;

import com.velleza.android.airtime.AirtimeOperator;
import com.velleza.android.airtime.TopUpAmount;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Airtime lookups for a mobile number, served at the environment's api URL.
 */
public interface LookupApi {

    @GET("airtime/operator")
    Observable<AirtimeOperator> fetchLookup(@Query("sendCountry") String sendCountryCode,
                                            @Query("receiveCountry") String receiveCountryCode,
                                            @Query("msisdn") String mobileNumber);

    /**
     * Retrofit leaves out any query parameter passed as null, so a null walletCurrencyCode sends
     * the request without it.
     */
    @GET("airtime/topups")
    Observable<List<TopUpAmount>> fetchLookupList(@Query("sendCountry") String sendCountryCode,
                                                  @Query("receiveCountry") String receiveCountryCode,
                                                  @Query("msisdn") String mobileNumber,
                                                  @Query("walletCurrency") String walletCurrencyCode);
}
