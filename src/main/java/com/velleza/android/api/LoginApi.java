/*
 * Declares a single Retrofit call that posts the credentials as the JSON body and emits the
 * returned token once; a non-2xx reply arrives as an HttpException error.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.UserCredentials;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Issues a token for an email and password, served at the environment's api URL.
 */
public interface LoginApi {

    @POST("login")
    Observable<AuthToken> login(@Body UserCredentials credentials);
}
