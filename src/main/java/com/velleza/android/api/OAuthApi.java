/*
 * Declares the Retrofit calls of the authorization-code login. By their comments, authorize
 * without a session yields the CSRF token that submitLoginForm sends back, and authorize with a
 * session yields the code in the 302 Location. exchangeAuthorizationCode turns that code into
 * credentials, and refreshToken renews them later. Response<Void> results let 302 and 4xx replies
 * arrive as values whose code and headers are read, not as errors.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.api.model.OAuthCredentials;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * OAuth authorization code flow, served at OAuthClientConfiguration.getBaseUrl() on a client that
 * keeps cookies and does not follow redirects.
 */
public interface OAuthApi {

    /**
     * Without a signed-in session: the "X-CSRF-TOKEN" header for the login form. With one: 302,
     * Location is the redirect URI with a "code" parameter.
     */
    @GET("oauth/authorize?response_type=code")
    Observable<Response<Void>> authorize(@Query("client_id") String clientId,
                                         @Query("redirect_uri") String redirectUri,
                                         @Query("state") String state);

    /**
     * 302 in both cases; on rejected credentials Location holds "login?error" and the body an
     * ApiRequestError JSON.
     */
    @FormUrlEncoded
    @POST("oauth/login")
    Observable<Response<Void>> submitLoginForm(@Field("username") String username,
                                               @Field("password") String password,
                                               @Field("_csrf") String csrfToken,
                                               @Field("submit") String submit);

    /**
     * The grant type is fixed in the URL, while code and redirect_uri go as form fields. Unlike
     * the calls above, a non-2xx reply here arrives as an HttpException error.
     */
    @FormUrlEncoded
    @POST("oauth/token?grant_type=authorization_code")
    Observable<OAuthCredentials> exchangeAuthorizationCode(@Field("code") String code,
                                                           @Field("redirect_uri") String redirectUri);

    /** Run synchronously from OAuthInterceptor. */
    @FormUrlEncoded
    @POST("oauth/token?grant_type=refresh_token")
    Call<OAuthCredentials> refreshToken(@Field("refresh_token") String refreshToken);
}
