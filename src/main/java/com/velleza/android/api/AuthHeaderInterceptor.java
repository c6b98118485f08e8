/*
 * Interceptor that asks the provider for the current authorization value on every request, so a
 * sign-in or sign-out takes effect on the next call without rebuilding the client.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.common.repository.AuthHeaderProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the request with the user's "Authorization" header; without one the request goes as it
 * is.
 */
public class AuthHeaderInterceptor implements Interceptor {

    private final AuthHeaderProvider authHeaderProvider;

    public AuthHeaderInterceptor(AuthHeaderProvider authHeaderProvider) {
        this.authHeaderProvider = authHeaderProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String authorization = authHeaderProvider.getAuthorizationHeader();
        if (authorization == null) {
            return chain.proceed(request);
        }
        // header() replaces any Authorization header the request already carries. When the value
        // is null, the request keeps whatever header it had.
        return chain.proceed(request.newBuilder().header("Authorization", authorization).build());
    }
}
