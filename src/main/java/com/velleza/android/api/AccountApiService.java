/*
 * Retrofit interface. Each method returns an Observable that sends its HTTP call when subscribed,
 * with paths relative to the base URL of the Retrofit instance that creates it.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.api.model.DocumentWebUpload;
import com.velleza.android.kotlin.api.model.MfaId;
import com.velleza.android.kotlin.api.model.MfaSmsResponse;
import com.velleza.android.kotlin.api.model.MfaSmsVerificationRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Calls on the signed-in account, served at the environment's api2 URL.
 */
public interface AccountApiService {

    /** Sends an SMS code to the account's phone. */
    @POST("account/mfa/sms")
    Observable<MfaSmsResponse> getMfaSms();

    /**
     * Posts the code the user typed as the JSON body and answers with an MfaId.
     */
    @POST("account/mfa/sms/verification")
    Observable<MfaId> verifySmsMfa(@Body MfaSmsVerificationRequest request);

    /**
     * Plain GET without parameters; the answer is parsed into a DocumentWebUpload.
     */
    @GET("account/document-upload")
    Observable<DocumentWebUpload> getDocumentUpload();
}
