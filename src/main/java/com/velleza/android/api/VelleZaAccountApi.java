/*
 * Declares the Retrofit calls for account data, sign-up and activation forms, password changes,
 * onboarding SMS checks, wallets, withdrawal fields, address search and contact-us cases. Each
 * form-returning GET fetches a form definition, and the matching PUT or POST sends the filled-in
 * values back. Response<Void> and ResponseBody results let the caller read the status, headers or
 * raw text itself.
 */
package com.velleza.android.api;

import com.velleza.android.address.AddressFieldsResponse;
import com.velleza.android.address.AddressSearchResults;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.ChangePasswordRequest;
import com.velleza.android.kotlin.api.model.FieldValueList;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.MercuryConfiguration;
import com.velleza.android.kotlin.api.model.OnboardingStatus;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Questions;

import io.reactivex.Observable;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Account and wallet API, relative to the environment's API2 URL. Calls returning
 * Observable<Void> only signal success or an HttpException.
 */
public interface VelleZaAccountApi {

    @GET("account")
    Observable<Account> getAccount();

    @GET("configuration")
    Observable<MercuryConfiguration> getConfiguration(@Query("country") String countryCode);

    @GET("signup")
    Observable<Form> getSignup();

    @POST("signup")
    Observable<Void> signUp(@Body FieldValueList values);

    /**
     * The code goes in the query string; a null code leaves the parameter out.
     */
    @GET("activation")
    Observable<Form> getActivation(@Query("code") String code);

    @PUT("activation")
    Observable<Void> updateActivation(@Body FieldValueList values);

    @GET("account/details")
    Observable<Form> getAccountDetails(@Query("code") String code);

    /**
     * Carries the same code query as getAccountDetails. The reply body is handed back raw and
     * unparsed, so the caller decides how to read it.
     */
    @PUT("account/details")
    Observable<ResponseBody> updateAccountDetails(@Query("code") String code, @Body FieldValueList values);

    @PUT("account/password")
    Observable<Void> changePassword(@Body ChangePasswordRequest request);

    /** The current credentials travel as the Basic token in the Authorization header. */
    @FormUrlEncoded
    @PUT("account/password/token")
    Observable<Void> changePasswordWithToken(@Header("Authorization") String token, @Field("newPassword") String newPassword);

    @GET("onboarding")
    Observable<OnboardingStatus> getOnboarding();

    /**
     * Sends no body. The code that updateSmsVerification later submits travels in that call's path
     * instead.
     */
    @POST("onboarding/sms-verification")
    Observable<Void> submitSmsVerification();

    /**
     * 410: the code has expired.
     */
    @PUT("onboarding/sms-verification/{code}")
    Observable<Void> updateSmsVerification(@Path("code") String code);

    @GET("wallets")
    Observable<List<Wallet>> getWallets();

    /**
     * Takes the same product and correspondentId pair that submitWithdrawalFields posts the filled
     * form to.
     */
    @GET("withdrawals/fields")
    Observable<Form> getWithdrawalFields(@Query("product") String product, @Query("correspondentId") String correspondentId);

    /**
     * 2xx: the new id is in the "id" header.
     */
    @POST("withdrawals/fields")
    Observable<Response<Void>> submitWithdrawalFields(@Query("product") String product,
                                                      @Query("correspondentId") String correspondentId, @Body Form form);

    /**
     * page is a primitive int and is always sent; postcode and country are left out when null.
     */
    @GET("addresses")
    Observable<AddressSearchResults> findAddress(@Query("postcode") String postcode, @Query("country") String country,
                                                 @Query("page") int page);

    /**
     * Uses the same page parameter as findAddress, keyed by an id instead of a postcode and
     * country.
     */
    @GET("addresses/containers")
    Observable<AddressSearchResults> getAddressContainer(@Query("id") String id, @Query("page") int page);

    /**
     * The address id is substituted into the path, and the reply carries the fields of that one
     * address.
     */
    @GET("addresses/{id}")
    Observable<AddressFieldsResponse> getAddress(@Path("id") String id);

    @GET("contact-us/questions")
    Observable<Questions> getContactUsQuestions();

    @POST("contact-us/cases")
    Observable<Void> submitContactUsCase(@Body Answer answer);
}
