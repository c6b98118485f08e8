/*
 * Interceptor that authenticates every request as the configured client rather than as a user.
 */
package com.velleza.android.api;

import com.velleza.android.airtime.OAuthClientConfiguration;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Identifies the app as the OAuth client: "Authorization: Basic" of the client id and an empty
 * secret.
 */
public class BasicAuthInterceptor implements Interceptor {

    private final OAuthClientConfiguration clientConfiguration;

    public BasicAuthInterceptor(OAuthClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Credentials.basic Base64-encodes the id, a colon and the empty secret, prefixed with
        // "Basic ". Because header() replaces, any Authorization value already on the request is
        // overwritten.
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", Credentials.basic(clientConfiguration.getClientId(), ""))
                .build());
    }
}
