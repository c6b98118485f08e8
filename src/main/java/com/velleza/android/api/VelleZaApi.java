/*
 * Declares the main Retrofit calls: pricing and discounts, payout options, recipients,
 * notification preferences, referrals, profile, password reset and device linking. Each method
 * maps its arguments to query parameters, path segments, a JSON body or a header. Parsed results
 * are emitted once, with non-2xx replies as an HttpException. Where Response<...> is returned, 3xx
 * and 4xx replies arrive as values with readable status and headers.
 */
package com.velleza.android.api;

import com.velleza.android.airtime.BankState;
import com.velleza.android.airtime.CashPickupLocation;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.airtime.TransactionDetails;
import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.ForgetPasswordRequest;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.model.Referral;
import com.velleza.android.kotlin.api.model.ReferralRules;
import com.velleza.android.kotlin.api.model.RegistrationProfile;
import com.velleza.android.kotlin.api.model.ResetPasswordRequest;
import com.velleza.android.kotlin.api.payment.Price;

import io.reactivex.Observable;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Main API, relative to the environment's API URL. Calls returning Observable<Void> only signal
 * success or an HttpException.
 */
public interface VelleZaApi {

    /**
     * Retrofit writes amount and isSend through toString(), so 100 is sent as "100.0" and the flag
     * as "true" or "false". Primitives are always present, while any null String argument is
     * dropped from the query.
     */
    @GET("prices")
    Observable<Price> getPrice(@Query("sendCountry") String sendCountry, @Query("serviceCode") String serviceCode,
                               @Query("sendCurrency") String sendCurrency, @Query("receiveCountry") String receiveCountry,
                               @Query("receiveCurrency") String receiveCurrency, @Query("amount") double amount,
                               @Query("correspondentId") String correspondentId, @Query("isSend") boolean isSend);

    /**
     * The price of an airtime top-up, as its one caller passes it: send and receive country, the
     * mobile number, the top-up id and the currency paid in.
     */
    @GET("prices/codes")
    Observable<Price> getPriceByCodes(@Query("sendCountry") String sendCountry, @Query("receiveCountry") String receiveCountry,
                                      @Query("msisdn") String msisdn, @Query("topUpId") String topUpId,
                                      @Query("walletCurrency") String walletCurrency);

    /**
     * The body is the discount as a JSON string.
     */
    @GET("discounts")
    Observable<ResponseBody> getDiscount(@Query("sendCountry") String sendCountry, @Query("promoCode") String promoCode,
                                         @Query("priceId") String priceId);

    /**
     * A null country or currency drops that parameter rather than sending an empty one.
     */
    @GET("correspondents")
    Observable<List<Correspondent>> getCorrespondents(@Query("sendCountry") String sendCountry,
                                                      @Query("receiveCountry") String receiveCountry,
                                                      @Query("currency") String currency);

    @GET("cash-pickup-locations")
    Observable<List<CashPickupLocation>> getCashPickupLocations(@Query("country") String country,
                                                                @Query("correspondentId") String correspondentId);

    @GET("banks")
    Observable<List<Bank>> getBanks(@Query("country") String country, @Query("product") String product);

    @GET("banks/states")
    Observable<List<BankState>> getBankStates(@Query("country") String country, @Query("bankCode") String bankCode);

    /**
     * Branches come back as Bank items, filtered by bank code, a name and a state, for example one
     * returned by getBankStates.
     */
    @GET("banks/branches")
    Observable<List<Bank>> getBankBranches(@Query("country") String country, @Query("bankCode") String bankCode,
                                           @Query("name") String name, @Query("state") String state);

    @GET("recipients")
    Observable<List<Recipient>> getRecipients();

    /**
     * The id is placed in the path; the recipient comes back parsed, or the call fails with an
     * HttpException.
     */
    @GET("recipients/{id}")
    Observable<Recipient> getRecipient(@Path("id") String id);

    /**
     * 2xx: created, the new id is in the "id" header. 302: the recipient already exists, its id is
     * in the "id" header.
     */
    @POST("recipients")
    Observable<Response<ResponseBody>> updateRecipient(@Body Recipient recipient, @Query("transType") String transType,
                                                       @Query("transactionId") String transactionId);

    /**
     * Sends the recipient with PUT to its id. As with updateRecipient, status and body come back
     * in a Response for the caller to read, and transType and transactionId are omitted when null.
     */
    @PUT("recipients/{id}")
    Observable<Response<ResponseBody>> uploadRecipient(@Path("id") String id, @Body Recipient recipient,
                                                       @Query("transType") String transType,
                                                       @Query("transactionId") String transactionId);

    /**
     * 404: already gone, which the caller counts as deleted.
     */
    @DELETE("recipients/{id}")
    Observable<Void> deleteRecipient(@Path("id") String id);

    /**
     * 404: none stored yet; the caller then creates the defaults.
     */
    @GET("notification-preferences")
    Observable<NotificationPreferences> getNotificationPreferences();

    /**
     * POST creates the preferences and PUT replaces them. Which one applies depends on whether
     * getNotificationPreferences found any.
     */
    @POST("notification-preferences")
    Observable<Void> createNotificationPreferences(@Body NotificationPreferences preferences);

    @PUT("notification-preferences")
    Observable<Void> updateNotificationPreferences(@Body NotificationPreferences preferences);

    /**
     * Removes one FX notification, by the id in the path, from the stored preferences.
     */
    @DELETE("notification-preferences/fx-notifications/{id}")
    Observable<Void> deleteFxNotification(@Path("id") String id);

    @GET("referrals")
    Observable<Referral> getReferralByCountry(@Query("country") String country);

    @GET("referrals/rules")
    Observable<ReferralRules> getReferralRules();

    /**
     * Differs from TransferDetailsApi's per-transaction details: this call is keyed by country and
     * returns the airtime TransactionDetails type.
     */
    @GET("transaction-details")
    Observable<TransactionDetails> getTransactionDetails(@Query("country") String country);

    /**
     * 302: the user is already registered; the caller fails on it as on any 4xx.
     */
    @PUT("profile")
    Observable<Response<Void>> updateProfile(@Body RegistrationProfile profile);

    /**
     * The email travels in the query string of a GET, so it is part of the request URL.
     */
    @GET("profile")
    Observable<CountryProfile> fetchProfile(@Query("email") String email);

    @POST("password/forgot")
    Observable<Void> forgetPassword(@Body ForgetPasswordRequest request);

    @POST("password/reset")
    Observable<Void> resetPassword(@Body ResetPasswordRequest request);

    /**
     * The caller passes the whole Authorization value for this one call, and a null value leaves
     * the header out. unlinkDevice takes no such parameter.
     */
    @PUT("devices/{deviceId}")
    Observable<Void> linkDevice(@Header("Authorization") String tokenHeader, @Path("deviceId") String deviceId);

    @DELETE("devices/{deviceId}")
    Observable<Void> unlinkDevice(@Path("deviceId") String deviceId);
}
