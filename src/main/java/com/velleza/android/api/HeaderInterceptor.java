/*
 * Rewrites each outgoing request before it continues down the OkHttp chain. Fixed platform and
 * request-id headers are set on a copy of the request, and the version header is added only when a
 * version name is found. The copy is what proceeds; the response passes back untouched.
 */
package com.velleza.android.api;

import android.app.Application;

import com.velleza.android.app.ActivityUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the platform, the app version and a new request id to every request. The request id is
 * what HttpInfoWrappedThrowable reports for a failed call.
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Used only to look up the installed package's version name, once per request.
     */
    private final Application application;

    public HeaderInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value of that name rather than adding a second one, and
        // every call draws a fresh random UUID.
        Request.Builder request = chain.request().newBuilder()
                .header("X-WR-PLATFORM", "android")
                .header("X-WR-RequestId", UUID.randomUUID().toString());
        // A build without a version name sends no version.
        String versionName = ActivityUtils.getVersionName(application);
        if (versionName != null) {
            request.header("X-WR-APP-VERSION", versionName);
        }
        return chain.proceed(request.build());
    }
}
