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
 * Tells the second API which language the app shows, e.g. "Content-Language: fr".
 */
public class ContentLanguageInterceptor implements Interceptor {

    private final LocalizationUtils localizationUtils;

    public ContentLanguageInterceptor(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Content-Language already set. The language is read per request, so
        // a change applies from the next call.
        return chain.proceed(chain.request().newBuilder()
                .header("Content-Language", localizationUtils.getLanguageCode())
                .build());
    }
}
