/*
 * OkHttp interceptor that stamps each outgoing request with the current language code before
 * passing it down the chain.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.common.util.LocalizationUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks the API for answers in the app's language, e.g. "Accept-Language: fr".
 */
public class AcceptLanguageInterceptor implements Interceptor {

    private final LocalizationUtils localizationUtils;

    public AcceptLanguageInterceptor(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept-Language already on the request instead of adding a second
        // one. The code is read for each request, so a language change applies from the next call.
        return chain.proceed(chain.request().newBuilder()
                .header("Accept-Language", localizationUtils.getLanguageCode())
                .build());
    }
}
