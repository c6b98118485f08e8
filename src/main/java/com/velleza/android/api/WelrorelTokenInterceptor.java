/*
 * Asks BotProtection for a token on every request. On success it proceeds with a copy of the
 * request that carries the token, and the original request object is never modified.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.services.BotProtection;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the bot-protection token as "X-D-Token". When no token can be had the request still goes,
 * without it, and the failure is logged.
 */
public class WelrorelTokenInterceptor implements Interceptor {

    private final BotProtection botProtection;
    private final Logger logger;

    public WelrorelTokenInterceptor(BotProtection botProtection, Logger logger) {
        this.botProtection = botProtection;
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            // request is reassigned only after getProtectionToken returns and the copy is built.
            // Any exception, including OkHttp rejecting a null header value, leaves the untouched
            // request to proceed.
            request = request.newBuilder()
                    .header("X-D-Token", botProtection.getProtectionToken())
                    .build();
        } catch (Exception e) {
            logger.logWarningException(e, "No bot protection token for %s", request.url());
        }
        return chain.proceed(request);
    }
}
