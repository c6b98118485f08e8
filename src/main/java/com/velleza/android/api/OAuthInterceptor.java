/*
 * Sits in the OkHttp chain and repairs a 401 on a bearer-signed call with at most one token
 * refresh. intercept lets the call run, then checks the status and the request's Authorization
 * header. It hands the rejected access token to refresh, which reads and writes the shared
 * credentials repository under the interceptor's lock. The request is then resent downstream with
 * the access token refresh returned.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.api.model.OAuthCredentials;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When a request signed with the OAuth access token gets 401, trades the refresh token for new
 * credentials, saves them and sends the request once more with the new "Authorization: Bearer".
 * A refused refresh clears the credentials and hands on the 401.
 */
public class OAuthInterceptor implements Interceptor {

    private final Logger logger;
    private final OAuthApi api;
    private final OAuthCredentialsRepository repository;

    public OAuthInterceptor(Logger logger, OAuthApi api, OAuthCredentialsRepository repository) {
        this.logger = logger;
        this.api = api;
        this.repository = repository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String authorization = request.header("Authorization");
        // Only a 401 on a request that carried a Bearer token is handled. Basic-signed and
        // unsigned requests, and every other status code, pass through unchanged.
        if (response.code() != 401 || authorization == null || !authorization.startsWith("Bearer ")) {
            return response;
        }
        OAuthCredentials credentials = refresh(authorization.substring("Bearer ".length()));
        // Null means either no stored credentials or a refused refresh; in both cases the first
        // 401 response goes back to the caller.
        if (credentials == null) {
            return response;
        }
        // The first response is discarded, so it is closed to release its connection before the
        // request goes out again. chain.proceed reaches only the interceptors after this one, so
        // the retry is never refreshed a second time, even if it also gets 401.
        response.close();
        return chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + credentials.getAccessToken())
                .build());
    }

    /**
     * One refresh at a time: a call that waited here finds the credentials already renewed.
     */
    private synchronized OAuthCredentials refresh(String rejectedAccessToken) throws IOException {
        OAuthCredentials credentials = repository.getCredentials();
        if (credentials == null) {
            return null;
        }
        // Example: the request carried "A", but the store already holds "B" because another thread
        // refreshed first, so "B" is returned without calling the server. Only when the stored
        // token is still "A" is the refresh token spent.
        if (!credentials.getAccessToken().equals(rejectedAccessToken)) {
            return credentials;
        }
        // execute() runs on the calling OkHttp thread while the lock is held; an IOException from
        // it propagates out of intercept.
        retrofit2.Response<OAuthCredentials> refreshed = api.refreshToken(credentials.getRefreshToken()).execute();
        if (!refreshed.isSuccessful() || refreshed.body() == null) {
            logger.logWarning("OAuth refresh refused with %d", refreshed.code());
            // Blocks until refreshCredentials emits, using false if it completes empty; null then
            // tells intercept to return the 401.
            repository.refreshCredentials().blockingFirst(false);
            return null;
        }
        repository.saveCredentials(refreshed.body());
        return refreshed.body();
    }
}
