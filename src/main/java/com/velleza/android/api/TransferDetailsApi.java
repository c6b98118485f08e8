/*
 * Declares two Retrofit GETs keyed by a transaction id placed in the path. The confirmation call
 * also sends the country, payment method and transfer type as query parameters.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.api.model.TransactionConfirmation;
import com.velleza.android.kotlin.api.model.TransactionDetails;
import com.velleza.android.kotlin.api.model.TransferType;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Transfer details and confirmations, served at the environment's api2 URL.
 */
public interface TransferDetailsApi {

    @GET("transactions/{id}/details")
    Observable<TransactionDetails> getTransactionDetails(@Path("id") String transactionId);

    /**
     * Retrofit turns transferType into the query value with its string converter, by default
     * toString(). A null argument leaves that parameter out.
     */
    @GET("transactions/{id}/confirmation")
    Observable<TransactionConfirmation> getTransactionConfirmation(@Path("id") String transactionId,
                                                                   @Query("sendCountry") String sendCountryCode,
                                                                   @Query("paymentMethod") String paymentMethodCode,
                                                                   @Query("transferType") TransferType transferType);
}
